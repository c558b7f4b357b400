#!/usr/bin/env python3
"""Writes src/main/assets/kannada_calendar, the SQLite file CalendarDatabaseHelper copies.

Every table and column the code reads is created. main_table holds one row per date of the
years below (date as d/M/yyyy, unpadded, like AppUtils.getDateString), with the Kannada month
name the screens compare (Temp_month_1), the Kannada weekday (AppUtils.titles: the weekday tabs and the kalangal key), and
every almanac text column "-", the code's "none"; the two flags are "0". main_table1 has a
row per date with "-" in every column, because the day page reads one row for each date it
shows. All other tables are empty: the almanac itself is not part of this repository.

Usage: python3 src/build/make_calendar_db.py [output path]
"""
import datetime
import os
import sqlite3
import sys

FIRST_YEAR, LAST_YEAR = 2016, 2027

MONTHS = ["ಜನವರಿ", "ಫೆಬ್ರವರಿ", "ಮಾರ್ಚ್", "ಏಪ್ರಿಲ್", "ಮೇ", "ಜೂನ್",
          "ಜುಲೈ", "ಆಗಸ್ಟ್", "ಸೆಪ್ಟೆಂಬರ್", "ಅಕ್ಟೋಬರ್", "ನವೆಂಬರ್", "ಡಿಸೆಂಬರ್"]
WEEKDAYS = ["ಸೋಮವಾರ", "ಮಂಗಳವಾರ", "ಬುಧವಾರ", "ಗುರುವಾರ", "ಶುಕ್ರವಾರ", "ಶನಿವಾರ", "ಭಾನುವಾರ"]

TABLES = {
    "main_table": ["date", "day", "month", "year", "weekday", "kannada_year_name",
                   "kannada_month", "ruthulu", "ayanam", "paksha", "holiday_flag", "holidays",
                   "shubha_kala", "viratha_days", "marriage_date", "importan_days",
                   "hindu_festivals", "muslim_festivals", "christian_Festivals"],
    "main_table1": ["date", "suriya_udhayam", "suriya_ashtham", "Moonrise", "Moonset",
                    "Sunshine", "Moonsign", "thithi", "nakshatra", "Karna", "Yoga"],
    "kalangal": ["weekday", "year", "ragu", "gulika", "yamakandam", "ardha"],
    "rasi_table": ["date", "mesam", "risibam", "mithunam", "kadakam", "simmam", "kanni",
                   "thulam", "viruchakam", "dhanusu", "makaram", "kumbam", "meenam"],
    "gowri_panchangam": ["time", "neram", "parikaram", "weekday", "year"],
    "ora_table": ["time", "neram", "yokam", "weekday", "year"],
    "baby_names": ["star", "kannadaltr", "engltr"],
    "balli": ["type", "body", "reason"],
    "male_nakshatra": ["date", "naksatra"],
    "vastu": ["vastu"],
    "proverbs": ["proverbs"],
    # AppUtils.loadKocharam: the planets' transit text (HTML) of a date.
    "kocharam": ["date", "kocharam"],
}


def main():
    out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(
        os.path.dirname(os.path.abspath(__file__)), "..", "main", "assets", "kannada_calendar")
    if os.path.exists(out):
        os.remove(out)
    db = sqlite3.connect(out)
    for name, cols in TABLES.items():
        db.execute("CREATE TABLE %s (%s)" % (name, ", ".join("%s TEXT" % c for c in cols)))
    db.execute("CREATE TABLE riddles (id INTEGER PRIMARY KEY, riddles TEXT, answer TEXT)")
    db.execute("CREATE TABLE android_metadata (locale TEXT)")
    db.execute("INSERT INTO android_metadata VALUES ('en_US')")

    main_cols = TABLES["main_table"]
    side_cols = TABLES["main_table1"]
    day = datetime.date(FIRST_YEAR, 1, 1)
    while day.year <= LAST_YEAR:
        date = "%d/%d/%d" % (day.day, day.month, day.year)
        row = dict.fromkeys(main_cols, "-")
        row.update(date=date, day=str(day.day), month=MONTHS[day.month - 1], year=str(day.year),
                   weekday=WEEKDAYS[day.weekday()], holiday_flag="0", marriage_date="0")
        db.execute("INSERT INTO main_table VALUES (%s)" % ",".join("?" * len(main_cols)),
                   [row[c] for c in main_cols])
        db.execute("INSERT INTO main_table1 VALUES (%s)" % ",".join("?" * len(side_cols)),
                   [date] + ["-"] * (len(side_cols) - 1))
        day += datetime.timedelta(days=1)
    db.commit()
    db.execute("VACUUM")
    db.close()
    print(out, os.path.getsize(out), "bytes")


if __name__ == "__main__":
    main()
