/*
 * Stores and reads DraftEntity rows in the SQLite table template_draft through Room. The
 * constructor builds three reusable statements on the given database: an insert-or-replace
 * adapter, a delete-by-id adapter and a shared delete-all statement. Each write method runs its
 * statement between beginTransaction, setTransactionSuccessful and endTransaction, so a throw
 * before the success mark rolls the whole call back. The two queries return rows newest first by
 * createTime. They look up each column index once, map every row into a DraftEntity with SQL NULL
 * text read back as null, and release the cursor and pooled query in finally blocks.
 */
package com.example.module.tongkuan.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.module.tongkuan.data.entity.DraftEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoDraftEntity_Impl implements DaoDraftEntity {
  // The one database that every adapter and statement below is bound to, and whose transactions
  // each method opens and ends.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DraftEntity> __insertionAdapterOfDraftEntity;

  private final EntityDeletionOrUpdateAdapter<DraftEntity> __deletionAdapterOfDraftEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DaoDraftEntity_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftEntity = new EntityInsertionAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL rather than 0, leaving the key for the table to supply,
        // while OR REPLACE overwrites any existing row with the same key. For example, id 0 adds a
        // row, and id 5 replaces row 5 if it exists.
        return "INSERT OR REPLACE INTO `template_draft` (`id`,`draftName`,`createTime`,`cover`,`categoryId`,`jsonData`,`remark`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getDraftName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDraftName());
        }
        stmt.bindLong(3, value.getCreateTime());
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        stmt.bindLong(5, value.getCategoryId());
        if (value.getJsonData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJsonData());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
      }
    };
    // Matches on id alone, so the other fields of the entity passed in play no part in which row
    // is removed.
    this.__deletionAdapterOfDraftEntity = new EntityDeletionOrUpdateAdapter<DraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `template_draft` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // A shared statement is compiled once and lent out by acquire and release, so deleteAll does
    // not rebuild it on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM template_draft";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<? extends DraftEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDraftEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DraftEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDraftEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final DraftEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfDraftEntity.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<? extends DraftEntity> user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfDraftEntity.handleMultiple(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it is returned to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DraftEntity> queryAll() {
    // ORDER BY createTime DESC puts the largest createTime first. SELECT * is read by column name
    // below, not by position.
    final String _sql = "SELECT * FROM template_draft ORDER BY  createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is absent, so a schema without one of these seven
      // columns fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDraftName = CursorUtil.getColumnIndexOrThrow(_cursor, "draftName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonData");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // Sized from the row count up front. With no rows the loop never runs and an empty list is
      // returned, never null.
      final List<DraftEntity> _result = new ArrayList<DraftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DraftEntity _item;
        final int _tmpId;
        // id and categoryId are read as int and createTime as long, matching the DraftEntity
        // constructor's parameter types.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDraftName;
        if (_cursor.isNull(_cursorIndexOfDraftName)) {
          _tmpDraftName = null;
        } else {
          _tmpDraftName = _cursor.getString(_cursorIndexOfDraftName);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpJsonData;
        if (_cursor.isNull(_cursorIndexOfJsonData)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        // The constructor arguments must stay in the same order as the DraftEntity constructor
        // expects: id, draftName, createTime, cover, categoryId, jsonData, remark.
        _item = new DraftEntity(_tmpId,_tmpDraftName,_tmpCreateTime,_tmpCover,_tmpCategoryId,_tmpJsonData,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DraftEntity> queryAllByCategoryType(final int categoryType) {
    final String _sql = "SELECT * FROM template_draft WHERE categoryId = ? ORDER BY  createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is index 1. The int is widened to long for bindLong, so the value is
    // unchanged.
    _statement.bindLong(_argIndex, categoryType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDraftName = CursorUtil.getColumnIndexOrThrow(_cursor, "draftName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonData");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final List<DraftEntity> _result = new ArrayList<DraftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DraftEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDraftName;
        if (_cursor.isNull(_cursorIndexOfDraftName)) {
          _tmpDraftName = null;
        } else {
          _tmpDraftName = _cursor.getString(_cursorIndexOfDraftName);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpJsonData;
        if (_cursor.isNull(_cursorIndexOfJsonData)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item = new DraftEntity(_tmpId,_tmpDraftName,_tmpCreateTime,_tmpCover,_tmpCategoryId,_tmpJsonData,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
