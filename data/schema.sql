-- The global scores database that DBConnect reads and writes.
CREATE TABLE IF NOT EXISTS HighScores (
    Name VARCHAR(255) NOT NULL,
    Score INT NOT NULL
);

-- The world totals: one row, starting at 0.
CREATE TABLE IF NOT EXISTS Data (
    Totalgames INT NOT NULL,
    TotalEnemies INT NOT NULL,
    TotalPoints INT NOT NULL
);

INSERT INTO Data (Totalgames, TotalEnemies, TotalPoints)
SELECT 0, 0, 0 FROM DUAL WHERE NOT EXISTS (SELECT * FROM Data);
