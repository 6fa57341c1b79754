-- The first migration: the service keeps no tables of its own yet.
SELECT 1;
