-- Template of assets/launcher.db (schema version 24, DatabaseManager.VERSION_DB); the build turns this
-- file into the asset. Tables and columns are the ones DatabaseManager reads and writes.
CREATE TABLE home (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, label TEXT, x INTEGER, y INTEGER,
    data TEXT, page INTEGER, location INTEGER, state INTEGER);
CREATE TABLE recent (id INTEGER PRIMARY KEY AUTOINCREMENT, className TEXT, time INTEGER, hh INTEGER,
    state INTEGER);
CREATE TABLE category (nameDefault TEXT, name TEXT, positionDefault INTEGER, position INTEGER, id INTEGER,
    state INTEGER);
CREATE TABLE categoryChild (packageName TEXT, idDefault TEXT, idUsing TEXT);
CREATE TABLE hide_app (id INTEGER PRIMARY KEY AUTOINCREMENT, packageName TEXT, className TEXT,
    status INTEGER);
CREATE TABLE weather_locations (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, position INTEGER,
    timeUpdate INTEGER);
CREATE TABLE settings_widget (itemId INTEGER, content TEXT);
-- getControlCenters reads the columns by index: id, name, position, status.
CREATE TABLE control_center (id INTEGER PRIMARY KEY, name TEXT, position INTEGER, status INTEGER);
CREATE TABLE wallpaper (id INTEGER PRIMARY KEY AUTOINCREMENT, homeStyle INTEGER, homeColor INTEGER,
    homeEmoji TEXT, lsStyle INTEGER, lsColor INTEGER, lsGradientColor INTEGER, lsBlur INTEGER);

-- App Library categories: -3 suggestions, -2 recently added, -1 systems, the ApplicationInfo.CATEGORY_*
-- ids 0..8, and 1000 others, which stays last (alAddCategory places new ones below position 1000).
INSERT INTO category VALUES ('Suggestions', 'Suggestions', 0, 0, -3, 1);
INSERT INTO category VALUES ('Recently Added', 'Recently Added', 1, 1, -2, 1);
INSERT INTO category VALUES ('Systems', 'Systems', 2, 2, -1, 1);
INSERT INTO category VALUES ('Games', 'Games', 3, 3, 0, 1);
INSERT INTO category VALUES ('Audio', 'Audio', 4, 4, 1, 1);
INSERT INTO category VALUES ('Video', 'Video', 5, 5, 2, 1);
INSERT INTO category VALUES ('Photography', 'Photography', 6, 6, 3, 1);
INSERT INTO category VALUES ('Social', 'Social', 7, 7, 4, 1);
INSERT INTO category VALUES ('News', 'News', 8, 8, 5, 1);
INSERT INTO category VALUES ('Maps', 'Maps', 9, 9, 6, 1);
INSERT INTO category VALUES ('Productivity', 'Productivity', 10, 10, 7, 1);
INSERT INTO category VALUES ('Accessibility', 'Accessibility', 11, 11, 8, 1);
INSERT INTO category VALUES ('Others', 'Others', 1000, 1000, 1000, 1);

-- Control-center tiles, by the ids ControlCenterChildDb and ControlCenterAdapter know (status 1 = shown).
INSERT INTO control_center VALUES (1, 'Flashlight', 0, 1);
INSERT INTO control_center VALUES (3, 'Auto Brightness', 1, 1);
INSERT INTO control_center VALUES (4, 'Camera', 2, 1);
INSERT INTO control_center VALUES (16, 'Calculator', 3, 1);
INSERT INTO control_center VALUES (21, 'Compass', 4, 1);
INSERT INTO control_center VALUES (22, 'Screen Recording', 5, 1);
INSERT INTO control_center VALUES (2, 'Location', 6, 0);
INSERT INTO control_center VALUES (5, 'Alarm', 7, 0);
INSERT INTO control_center VALUES (6, 'Calendar', 8, 0);
INSERT INTO control_center VALUES (7, 'Battery', 9, 0);
INSERT INTO control_center VALUES (8, 'Contacts', 10, 0);
INSERT INTO control_center VALUES (9, 'Phone', 11, 0);
INSERT INTO control_center VALUES (10, 'Search', 12, 0);
INSERT INTO control_center VALUES (11, 'Email', 13, 0);
INSERT INTO control_center VALUES (12, 'Date & Time', 14, 0);
INSERT INTO control_center VALUES (13, 'Language', 15, 0);
INSERT INTO control_center VALUES (14, 'Security', 16, 0);
INSERT INTO control_center VALUES (15, 'Storage', 17, 0);
INSERT INTO control_center VALUES (17, 'Screen Mirroring', 18, 0);
INSERT INTO control_center VALUES (18, 'Dark Mode', 19, 0);
INSERT INTO control_center VALUES (19, 'Screen Rotation', 20, 0);
INSERT INTO control_center VALUES (20, 'Screenshot', 21, 0);

-- "My location": only ever updated (weatherUpdateCurrent), never inserted.
INSERT INTO weather_locations (id, key, position, timeUpdate) VALUES (-1, '', 0, 0);
