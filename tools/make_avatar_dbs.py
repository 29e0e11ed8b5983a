#!/usr/bin/env python3
"""Writes the avatar module's pre-filled databases into src/main/assets (committed; run again after
changing the rows): memeAndAvatar.db (AvatarDatabase, table avatar_db) and sticker.db
(StickerDatabase, table meme_db), each with the schema Room's generated code expects and
user_version 1. Image URLs point at the stand-in server (HOST below, the app's base URL setting in a
run); sticker rows hold only a file name, which ImageEdit0126Activity puts after <base URL>tiezhi2/.
Usage: python3 tools/make_avatar_dbs.py [host]"""
import os, sqlite3, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
HOST = sys.argv[1] if len(sys.argv) > 1 else "http://127.0.0.1:8765/"
ASSETS = os.path.join(ROOT, "src/main/assets")


def make(name, create, insert, rows):
    path = os.path.join(ASSETS, name)
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute(create)
    db.executemany(insert, rows)
    db.execute("PRAGMA user_version = 1")
    db.commit()
    db.execute("VACUUM")
    db.close()


# Avatars: the default category and the lovers' category, interleaved so that the category filter
# and the idx order both show in a list.
avatars = []
for idx in range(1, 13):
    classify = "情头排序" if idx % 3 == 0 else "默认头像"
    avatars.append((idx, 100 + idx, "400x400", "0",
                    "%savatar/big/%d.png" % (HOST, idx), "%savatar/small/%d.png" % (HOST, idx),
                    classify, None))
make("memeAndAvatar.db",
     "CREATE TABLE IF NOT EXISTS `avatar_db` (`idx` INTEGER NOT NULL, `title` INTEGER NOT NULL, "
     "`size` TEXT NOT NULL, `duration` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, "
     "`classify` TEXT NOT NULL, `dirName` TEXT, PRIMARY KEY(`idx`))",
     "INSERT INTO avatar_db VALUES (?,?,?,?,?,?,?,?)", avatars)

# Stickers: 30 rows whose titles are in StickerDao.getFilterAll's list (two pages of 24) and 3 that
# are not; duration runs against idx, so ORDER BY duration reverses the idx order.
titles = ['吃啥', '新疆', '参参会员', '能干的', '能干2', '能干吧', '能吗', '蔫啦', '石平', '有病能治不?',
          '我都怀疑你以前不会吃了', '我不信', '我吃早餐', '我等一等你']
stickers = []
for idx in range(1, 34):
    title = titles[(idx - 1) % len(titles)] if idx <= 30 else "其他%d" % idx
    stickers.append((idx, "tz_%02d.png" % idx, "表情", title, "%02d" % (99 - idx)))
make("sticker.db",
     "CREATE TABLE IF NOT EXISTS `meme_db` (`idx` INTEGER NOT NULL, `img` TEXT NOT NULL, "
     "`classify` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` TEXT NOT NULL, PRIMARY KEY(`idx`))",
     "INSERT INTO meme_db VALUES (?,?,?,?,?)", stickers)
