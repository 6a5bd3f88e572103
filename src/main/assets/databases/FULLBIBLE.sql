-- Sample of the bundled Bible database, with short texts written for this project.
-- FULLBIBLE.rdb is made from this file: sqlite3 FULLBIBLE.rdb < FULLBIBLE.sql
-- Flags: TEST_FLG 0 Old, 1 New Testament; READ_FLG and FAV_FLG 0 done (read, favourite), 1 not.
CREATE TABLE SAINTS (_ID INTEGER PRIMARY KEY, SAINT_NM TEXT, TEST_FLG INTEGER);
CREATE TABLE CHAPT_VIEW (_ID INTEGER PRIMARY KEY, SAINT_NM TEXT, CHPTER_NUM INTEGER,
    READ_FLG INTEGER DEFAULT 1, FAV_FLG INTEGER DEFAULT 1, READ_DT TEXT, FAV_DT TEXT);
CREATE TABLE BIBLE_WORDS (_ID INTEGER PRIMARY KEY, SAINT_NM TEXT, CHPTER_NUM INTEGER,
    VERSUS INTEGER, VERSUS_TXT TEXT, FAV_FLG INTEGER DEFAULT 1);
CREATE TABLE CNTRL_TBLE (NTFCTN_FLG INTEGER, HOUR INTEGER, MINT INTEGER, UPD_FLG INTEGER,
    SHWCSE_CHPT INTEGER, SHWCSE_VERSES INTEGER, SHWCSE_FAV INTEGER, SHWCSE_NEWS INTEGER,
    SHWCSE_EXPLR INTEGER, SWCSE_FLD1 INTEGER);

INSERT INTO SAINTS (SAINT_NM, TEST_FLG) VALUES
    ('Genesis', 0), ('Obadiah', 0), ('John', 1), ('Jude', 1);

INSERT INTO CHAPT_VIEW (SAINT_NM, CHPTER_NUM) VALUES
    ('Genesis', 1), ('Genesis', 2), ('Genesis', 3), ('Obadiah', 1),
    ('John', 1), ('John', 2), ('John', 3), ('Jude', 1);

INSERT INTO BIBLE_WORDS (SAINT_NM, CHPTER_NUM, VERSUS, VERSUS_TXT) VALUES
    ('Genesis', 1, 1, 'Sample verse: the morning light came over the still water.'),
    ('Genesis', 1, 2, 'Sample verse: the fields were green and the birds were singing.'),
    ('Genesis', 1, 3, 'Sample verse: the evening fell and the first day was done.'),
    ('Genesis', 2, 1, 'Sample verse: a garden was planted beside a clear river.'),
    ('Genesis', 2, 2, 'Sample verse: every tree in the garden gave fruit in its season.'),
    ('Genesis', 2, 3, 'Sample verse: the people rested and the land was at peace.'),
    ('Genesis', 3, 1, 'Sample verse: a path led out of the garden toward the hills.'),
    ('Genesis', 3, 2, 'Sample verse: they worked the ground and shared their bread.'),
    ('Genesis', 3, 3, 'Sample verse: hope stayed with them through the long night.'),
    ('Obadiah', 1, 1, 'Sample verse: a short message was carried to a proud city.'),
    ('Obadiah', 1, 2, 'Sample verse: the mountains will be kept for the humble.'),
    ('John', 1, 1, 'Sample verse: the word was spoken and the light shone in the dark.'),
    ('John', 1, 2, 'Sample verse: a friend called his brother to come and see.'),
    ('John', 1, 3, 'Sample verse: they followed and stayed there until evening.'),
    ('John', 2, 1, 'Sample verse: there was a wedding feast in a small town.'),
    ('John', 2, 2, 'Sample verse: the jars were filled with water to the brim.'),
    ('John', 2, 3, 'Sample verse: the guests were glad and the feast went on.'),
    ('John', 3, 1, 'Sample verse: a teacher came by night to ask his questions.'),
    ('John', 3, 2, 'Sample verse: love was given to the whole world as a gift.'),
    ('John', 3, 3, 'Sample verse: whoever walks in the light has nothing to hide.'),
    ('Jude', 1, 1, 'Sample verse: a letter of greeting and of mercy and love.'),
    ('Jude', 1, 2, 'Sample verse: keep yourselves steady and build one another up.');

INSERT INTO CNTRL_TBLE VALUES (1, 6, 0, 0, 0, 0, 0, 0, 0, 0);
