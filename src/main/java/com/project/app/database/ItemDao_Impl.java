/*
 * Persists and reads Item records in the SQLite table items through Room, and exposes each
 * operation as a Kotlin suspending call. Writes use three statements set up once in the
 * constructor: an insert adapter, a delete-by-id adapter and a shared delete-all statement. Each
 * write runs on Room's transaction path through CoroutinesRoom.execute and opens its own
 * transaction. Reads acquire a RoomSQLiteQuery, bind arguments, copy each cursor row column by
 * column into a new Item, and turn the kids and parts strings back into lists with IntConverter;
 * afterwards they close the cursor and release the query. replaceData hands the interface's
 * default body to RoomDatabaseKt.withTransaction, so the DAO calls made in that body commit or
 * roll back together.
 */
package com.project.app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.project.app.database.converters.IntConverter;
import com.project.app.model.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Every method returns Object because, seen from Java, a suspend function returns either its
 * result or the coroutine-suspended marker, and the value arrives through the Continuation
 * argument.
 */
public final class ItemDao_Impl implements ItemDao {
  /**
   * Shared by all adapters, statements and queries below; transactions are begun and ended on this
   * instance.
   */
  private final RoomDatabase db;

  /**
   * One converter serves both directions: lists become a single text column on insert and are
   * parsed back on read, so both directions must agree on the text format.
   */
  private final IntConverter intConverter = new IntConverter();

  /**
   * Binds all fifteen Item fields into one reusable INSERT statement; insert below passes it a
   * whole array.
   */
  private final EntityInsertionAdapter<Item> insertionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<Item> deletionAdapterOfItem;

  /**
   * Holds one compiled DELETE statement for reuse; each acquire in deleteAll must be paired with a
   * release.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public ItemDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row whose key or constraint clashes with an existing row is skipped
        // rather than replaced, so inserting a changed Item with a stored id leaves the old row as
        // it was. The column order here fixes the bind indexes 1 to 15 used in bind.
        return "INSERT OR IGNORE INTO `items` (`id`,`by`,`dead`,`delete`,`descendants`,`kids`,`parent`,`parts`,`poll`,`score`,`text`,`time`,`title`,`type`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item entity) {
        // Index 1 is id, and each later index follows the column list above. Every nullable string
        // is tested first, so a null field is stored as SQL NULL.
        stmt.bindLong(1, (long) entity.getId());
        if (entity.getBy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getBy());
        }
        // Booleans are stored as 1 or 0; the read paths treat any nonzero value as true, so a
        // stored 2 also reads back as true.
        stmt.bindLong(3, entity.getDead() ? 1L : 0L);
        stmt.bindLong(4, entity.getDelete() ? 1L : 0L);
        stmt.bindLong(5, (long) entity.getDescendants());
        // The kids list is flattened to text by the converter; when the converter yields null, the
        // column gets NULL.
        final String _tmp = intConverter.listOfIntToString(entity.getKids());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (entity.getParent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getParent());
        }
        // parts goes through the same converter as kids, at index 8.
        final String _tmp_1 = intConverter.listOfIntToString(entity.getParts());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (entity.getPoll() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getPoll());
        }
        stmt.bindLong(10, (long) entity.getScore());
        if (entity.getText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getText());
        }
        // time is an int, widened to long for binding; the read paths use getInt again.
        stmt.bindLong(12, (long) entity.getTime());
        if (entity.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getTitle());
        }
        if (entity.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getType());
        }
        if (entity.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getUrl());
        }
      }
    };
    // Only the id is bound, so a delete removes the row with that id no matter how the other
    // fields of the passed Item differ from the stored row.
    this.deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item entity) {
        stmt.bindLong(1, (long) entity.getId());
      }
    };
    // Has no WHERE clause and no arguments, so executing it empties the whole table.
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM items";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Item[] post, final Continuation<? super Unit> arg1) {
    // Passing true runs the Callable on Room's transaction path. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back, so no element of the
    // array is kept.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All elements are written with the same bound statement inside the one transaction
          // opened above.
          insertionAdapterOfItem.insert(post);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final Item post, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds the Item's id and runs the DELETE. Deleting an Item whose id is not
          // stored changes nothing and does not fail.
          deletionAdapterOfItem.handle(post);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object replaceData(final List<Item> posts, final Continuation<? super Unit> arg1) {
    // withTransaction suspends until a transaction is open and then runs the default replaceData
    // body inside it. insert or deleteAll called from that body join this transaction instead of
    // committing on their own.
    return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return ItemDao.DefaultImpls.replaceData(ItemDao_Impl.this, posts, p1);
      }
    }, arg1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released only after
        // endTransaction in the finally, so it goes back to the shared holder even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object getAllAsync(final Continuation<? super List<Item>> arg1) {
    final String _sql = "SELECT * FROM items";
    // The query is acquired outside the Callable with zero bind arguments and released in the
    // Callable's finally, so it must not be used again after the call finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: reads do not run on the transaction path and take no explicit transaction.
    return CoroutinesRoom.execute(db, false, new Callable<List<Item>>() {
      @Override
      public List<Item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing, so a schema mismatch fails before any row
          // is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBy = CursorUtil.getColumnIndexOrThrow(_cursor, "by");
          final int _cursorIndexOfDead = CursorUtil.getColumnIndexOrThrow(_cursor, "dead");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfDescendants = CursorUtil.getColumnIndexOrThrow(_cursor, "descendants");
          final int _cursorIndexOfKids = CursorUtil.getColumnIndexOrThrow(_cursor, "kids");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfParts = CursorUtil.getColumnIndexOrThrow(_cursor, "parts");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // The list is sized to the row count; an empty table gives an empty list, never null.
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Item _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBy;
            _tmpBy = _cursor.getString(_cursorIndexOfBy);
            final boolean _tmpDead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDead);
            _tmpDead = _tmp != 0;
            final boolean _tmpDelete;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_1 != 0;
            final int _tmpDescendants;
            _tmpDescendants = _cursor.getInt(_cursorIndexOfDescendants);
            final List<Integer> _tmpKids;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfKids);
            // NULL columns reach the converter as null, and whatever it returns becomes the Item's
            // kids.
            _tmpKids = intConverter.stringToListOfInt(_tmp_2);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final List<Integer> _tmpParts;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfParts);
            _tmpParts = intConverter.stringToListOfInt(_tmp_3);
            final String _tmpPoll;
            _tmpPoll = _cursor.getString(_cursorIndexOfPoll);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpTime;
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            // Arguments follow the same column order as the INSERT, so a change to Item's
            // constructor must be matched here and in every read path.
            _item = new Item(_tmpId,_tmpBy,_tmpDead,_tmpDelete,_tmpDescendants,_tmpKids,_tmpParent,_tmpParts,_tmpPoll,_tmpScore,_tmpText,_tmpTime,_tmpTitle,_tmpType,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released back to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getByIdAsync(final int id, final Continuation<? super Item> arg1) {
    final String _sql = "SELECT * FROM items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound at index 1, and the binding happens before the Callable
    // runs.
    _statement.bindLong(_argIndex, (long) id);
    return CoroutinesRoom.execute(db, false, new Callable<Item>() {
      @Override
      public Item call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBy = CursorUtil.getColumnIndexOrThrow(_cursor, "by");
          final int _cursorIndexOfDead = CursorUtil.getColumnIndexOrThrow(_cursor, "dead");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfDescendants = CursorUtil.getColumnIndexOrThrow(_cursor, "descendants");
          final int _cursorIndexOfKids = CursorUtil.getColumnIndexOrThrow(_cursor, "kids");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfParts = CursorUtil.getColumnIndexOrThrow(_cursor, "parts");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final Item _result;
          // Only the first row is read. If no row matches, the Continuation receives null instead
          // of an exception.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBy;
            _tmpBy = _cursor.getString(_cursorIndexOfBy);
            final boolean _tmpDead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDead);
            _tmpDead = _tmp != 0;
            final boolean _tmpDelete;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_1 != 0;
            final int _tmpDescendants;
            _tmpDescendants = _cursor.getInt(_cursorIndexOfDescendants);
            final List<Integer> _tmpKids;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfKids);
            _tmpKids = intConverter.stringToListOfInt(_tmp_2);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final List<Integer> _tmpParts;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfParts);
            _tmpParts = intConverter.stringToListOfInt(_tmp_3);
            final String _tmpPoll;
            _tmpPoll = _cursor.getString(_cursorIndexOfPoll);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpTime;
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result = new Item(_tmpId,_tmpBy,_tmpDead,_tmpDelete,_tmpDescendants,_tmpKids,_tmpParent,_tmpParts,_tmpPoll,_tmpScore,_tmpText,_tmpTime,_tmpTitle,_tmpType,_tmpUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getByIdsAsync(final List<Integer> ids, final Continuation<? super List<Item>> arg1) {
    // Builds one placeholder per id: for ids [3, 7, 9], the SQL becomes SELECT * FROM items WHERE
    // id IN (?,?,?), and the ids are bound at indexes 1, 2 and 3. For an empty list, no
    // placeholders are appended.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM items WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the id count, so each placeholder has exactly one bind slot.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id is bound as NULL. In SQL, NULL equals nothing in an IN test, so it matches no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Advances in step with the placeholders, so the k-th id in iteration order fills the k-th
      // question mark.
      _argIndex ++;
    }
    return CoroutinesRoom.execute(db, false, new Callable<List<Item>>() {
      @Override
      public List<Item> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBy = CursorUtil.getColumnIndexOrThrow(_cursor, "by");
          final int _cursorIndexOfDead = CursorUtil.getColumnIndexOrThrow(_cursor, "dead");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
          final int _cursorIndexOfDescendants = CursorUtil.getColumnIndexOrThrow(_cursor, "descendants");
          final int _cursorIndexOfKids = CursorUtil.getColumnIndexOrThrow(_cursor, "kids");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfParts = CursorUtil.getColumnIndexOrThrow(_cursor, "parts");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // Rows come back in the order SQLite returns them, not the order of ids. Ids with no row
          // are simply absent, and an id listed twice does not repeat its row.
          final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Item _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBy;
            _tmpBy = _cursor.getString(_cursorIndexOfBy);
            final boolean _tmpDead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDead);
            _tmpDead = _tmp != 0;
            final boolean _tmpDelete;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_1 != 0;
            final int _tmpDescendants;
            _tmpDescendants = _cursor.getInt(_cursorIndexOfDescendants);
            final List<Integer> _tmpKids;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfKids);
            _tmpKids = intConverter.stringToListOfInt(_tmp_2);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final List<Integer> _tmpParts;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfParts);
            _tmpParts = intConverter.stringToListOfInt(_tmp_3);
            final String _tmpPoll;
            _tmpPoll = _cursor.getString(_cursorIndexOfPoll);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpTime;
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item_1 = new Item(_tmpId,_tmpBy,_tmpDead,_tmpDelete,_tmpDescendants,_tmpKids,_tmpParent,_tmpParts,_tmpPoll,_tmpScore,_tmpText,_tmpTime,_tmpTitle,_tmpType,_tmpUrl);
            // Each mapped row is appended, so the list length equals the number of matching rows,
            // not the size of ids.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }
}
