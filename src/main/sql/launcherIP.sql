-- Template of assets/launcherIP.db: the icon-pack lookup table DatabaseManagerIP fills and reads.
CREATE TABLE iconpack (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, component TEXT, drawable TEXT);
