/*
 * Room database implementation for four translation-record tables: voice, text history, text
 * collect and document history. createOpenHelper builds a RoomOpenHelper delegate that creates,
 * drops and validates these tables at schema version 2, then passes it to the configured SQLite
 * helper factory. The same four table names feed the invalidation tracker and clearAllTables.
 * Adding or changing a table therefore means updating the create, drop, validate, tracker and
 * clear steps together. Each DAO accessor builds its implementation lazily once and shares it for
 * the life of the database.
 */
package com.alvolor.android.menu.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao;
import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao_Impl;
import com.alvolor.android.menu.database.dao.TextTransCollectDao;
import com.alvolor.android.menu.database.dao.TextTransCollectDao_Impl;
import com.alvolor.android.menu.database.dao.TextTransHistoryDao;
import com.alvolor.android.menu.database.dao.TextTransHistoryDao_Impl;
import com.alvolor.android.menu.database.dao.VoiceTransDao;
import com.alvolor.android.menu.database.dao.VoiceTransDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once by its accessor. volatile makes an instance
  // published by one thread visible to the unsynchronized first check in another.
  private volatile DocumentTransHistoryDao _documentTransHistoryDao;

  private volatile TextTransCollectDao _textTransCollectDao;

  private volatile TextTransHistoryDao _textTransHistoryDao;

  private volatile VoiceTransDao _voiceTransDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version RoomOpenHelper compares with the file's
    // version to choose between the create, migrate and validate callbacks below. The two hash
    // strings after the delegate are the identity hash that createAllTables writes and a legacy
    // hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets creation run on a file that already has some tables without failing.
        // Column names, types and nullability here must match onValidateSchema exactly, or
        // validation rejects the database.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `voice_trans_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `is_left` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `text_trans_history_table` (`src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `text_trans_collect_table` (`src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `collect_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `history_id` INTEGER, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_trans_history_table` (`src_code` TEXT, `dst_code` TEXT, `src_content` TEXT, `dst_content` TEXT, `dst_download_url` TEXT, `filename` TEXT, `dst_filename` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // room_master_table keeps a single row with id 42 holding the identity hash. On open,
        // RoomOpenHelper compares it with the hash passed to the helper and raises an error on a
        // mismatch, which catches a schema change made without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15efc014ddbfa7f1e2168e77a6b8d44b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped. room_master_table stays, and its row is
        // replaced when the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `voice_trans_table`");
        _db.execSQL("DROP TABLE IF EXISTS `text_trans_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `text_trans_collect_table`");
        _db.execSQL("DROP TABLE IF EXISTS `document_trans_history_table`");
        // Registered callbacks are told about the destructive drop so they know previous data is
        // gone. A null list means no callbacks were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once the tables exist in a brand-new database file, so registered callbacks see the
        // fresh schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker initialised before user callbacks run.
        // That way any query a callback issues goes through a fully set-up database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this before any migration step, so FTS sync triggers are removed
        // before tables are altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The tables are checked one at a time. For each, the expected TableInfo is built and
        // compared with what TableInfo.read finds in the file. The first mismatch returns a failed
        // result whose message shows both versions, and later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsVoiceTransBean = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, type affinity, not-null flag, primary-key position and
        // default value. id is the only key, so it alone has position 1 and every other column has
        // 0.
        _columnsVoiceTransBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransBean.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransBean.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransBean.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoiceTransBean.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_left is the only non-key column here marked not-null, matching NOT NULL in the create
        // statement.
        _columnsVoiceTransBean.put("is_left", new TableInfo.Column("is_left", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the table on disk must have none, otherwise equals
        // fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoiceTransBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVoiceTransBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoiceTransBean = new TableInfo("voice_trans_table", _columnsVoiceTransBean, _foreignKeysVoiceTransBean, _indicesVoiceTransBean);
        final TableInfo _existingVoiceTransBean = TableInfo.read(_db, "voice_trans_table");
        if (! _infoVoiceTransBean.equals(_existingVoiceTransBean)) {
          return new RoomOpenHelper.ValidationResult(false, "voice_trans_table(com.alvolor.android.menu.database.bean.VoiceTransBean).\n"
                  + " Expected:\n" + _infoVoiceTransBean + "\n"
                  + " Found:\n" + _existingVoiceTransBean);
        }
        final HashMap<String, TableInfo.Column> _columnsTextTransHistoryBean = new HashMap<String, TableInfo.Column>(6);
        _columnsTextTransHistoryBean.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryBean.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryBean.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryBean.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here the key is history_id rather than id, and timestamp is required.
        _columnsTextTransHistoryBean.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransHistoryBean.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextTransHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextTransHistoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextTransHistoryBean = new TableInfo("text_trans_history_table", _columnsTextTransHistoryBean, _foreignKeysTextTransHistoryBean, _indicesTextTransHistoryBean);
        final TableInfo _existingTextTransHistoryBean = TableInfo.read(_db, "text_trans_history_table");
        if (! _infoTextTransHistoryBean.equals(_existingTextTransHistoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "text_trans_history_table(com.alvolor.android.menu.database.bean.TextTransHistoryBean).\n"
                  + " Expected:\n" + _infoTextTransHistoryBean + "\n"
                  + " Found:\n" + _existingTextTransHistoryBean);
        }
        final HashMap<String, TableInfo.Column> _columnsTextTransCollectBean = new HashMap<String, TableInfo.Column>(7);
        _columnsTextTransCollectBean.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectBean.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectBean.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectBean.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectBean.put("collect_id", new TableInfo.Column("collect_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // history_id in this table is a plain nullable column, not a key, so a collect row may
        // have it null.
        _columnsTextTransCollectBean.put("history_id", new TableInfo.Column("history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextTransCollectBean.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextTransCollectBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextTransCollectBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextTransCollectBean = new TableInfo("text_trans_collect_table", _columnsTextTransCollectBean, _foreignKeysTextTransCollectBean, _indicesTextTransCollectBean);
        final TableInfo _existingTextTransCollectBean = TableInfo.read(_db, "text_trans_collect_table");
        if (! _infoTextTransCollectBean.equals(_existingTextTransCollectBean)) {
          return new RoomOpenHelper.ValidationResult(false, "text_trans_collect_table(com.alvolor.android.menu.database.bean.TextTransCollectBean).\n"
                  + " Expected:\n" + _infoTextTransCollectBean + "\n"
                  + " Found:\n" + _existingTextTransCollectBean);
        }
        // The initial map capacity equals the column count: nine here, against six or seven for
        // the other tables.
        final HashMap<String, TableInfo.Column> _columnsDocumentTransHistoryBean = new HashMap<String, TableInfo.Column>(9);
        _columnsDocumentTransHistoryBean.put("src_code", new TableInfo.Column("src_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryBean.put("dst_code", new TableInfo.Column("dst_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryBean.put("src_content", new TableInfo.Column("src_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryBean.put("dst_content", new TableInfo.Column("dst_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryBean.put("dst_download_url", new TableInfo.Column("dst_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryBean.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryBean.put("dst_filename", new TableInfo.Column("dst_filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentTransHistoryBean.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentTransHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentTransHistoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentTransHistoryBean = new TableInfo("document_trans_history_table", _columnsDocumentTransHistoryBean, _foreignKeysDocumentTransHistoryBean, _indicesDocumentTransHistoryBean);
        final TableInfo _existingDocumentTransHistoryBean = TableInfo.read(_db, "document_trans_history_table");
        if (! _infoDocumentTransHistoryBean.equals(_existingDocumentTransHistoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "document_trans_history_table(com.alvolor.android.menu.database.bean.DocumentTransHistoryBean).\n"
                  + " Expected:\n" + _infoDocumentTransHistoryBean + "\n"
                  + " Found:\n" + _existingDocumentTransHistoryBean);
        }
        // Reached only when all four tables match. A failed result instead makes RoomOpenHelper
        // throw, so a database whose layout drifted from these definitions is not opened.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "15efc014ddbfa7f1e2168e77a6b8d44b", "2767e388771d00367b1135ec1231f72c");
    // The callback must be attached here, because it is how the SQLite helper reaches
    // createAllTables and the schema checks above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory from the configuration chooses the concrete SQLite implementation, and
    // this class only keeps the returned helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared. The tracker observes
    // exactly the four tables listed, so a new table must be added here before observers see its
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "voice_trans_table","text_trans_history_table","text_trans_collect_table","document_trans_history_table");
  }

  @Override
  public void clearAllTables() {
    // Bulk deletes plus VACUUM are blocking disk work, so a call on the main thread is rejected
    // before anything changes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the database's own beginTransaction lets the invalidation tracker pick up
      // the deletes and notify observers of all four tables.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `voice_trans_table`");
      _db.execSQL("DELETE FROM `text_trans_history_table`");
      _db.execSQL("DELETE FROM `text_trans_collect_table`");
      _db.execSQL("DELETE FROM `document_trans_history_table`");
      // Without this mark, endTransaction rolls back. A failure in any DELETE therefore leaves
      // every table unchanged.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction is closed before the cleanup steps.
      super.endTransaction();
      // A full WAL checkpoint writes logged changes back into the main file before vacuuming. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. It is skipped while an outer transaction is
      // still open, for example when this call is nested inside a caller's transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that every required converter was supplied to the database builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VoiceTransDao.class, VoiceTransDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextTransHistoryDao.class, TextTransHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextTransCollectDao.class, TextTransCollectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentTransHistoryDao.class, DocumentTransHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so any upgrade from an older version depends on migrations supplied to
    // the builder or on its fallback settings.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public VoiceTransDao voiceTransDao() {
    // Double-checked locking: once the DAO exists, the fast path returns it without taking the
    // lock. The second null check under the lock stops two threads that both saw null from each
    // creating an instance.
    if (_voiceTransDao != null) {
      return _voiceTransDao;
    } else {
      synchronized(this) {
        if(_voiceTransDao == null) {
          // The DAO receives this database, so its queries share the same open helper and
          // invalidation tracker.
          _voiceTransDao = new VoiceTransDao_Impl(this);
        }
        // Returning inside the lock gives the caller either the instance just created or the one
        // another thread published first.
        return _voiceTransDao;
      }
    }
  }

  @Override
  public TextTransHistoryDao textTransHistoryDao() {
    // Same lazy single-instance pattern as voiceTransDao, keyed on the text history field.
    if (_textTransHistoryDao != null) {
      return _textTransHistoryDao;
    } else {
      synchronized(this) {
        if(_textTransHistoryDao == null) {
          _textTransHistoryDao = new TextTransHistoryDao_Impl(this);
        }
        return _textTransHistoryDao;
      }
    }
  }

  @Override
  public TextTransCollectDao textTransCollectDao() {
    // Same lazy single-instance pattern, keyed on the text collect field. The lock is this
    // database object, so all four accessors serialize on it.
    if (_textTransCollectDao != null) {
      return _textTransCollectDao;
    } else {
      synchronized(this) {
        if(_textTransCollectDao == null) {
          _textTransCollectDao = new TextTransCollectDao_Impl(this);
        }
        return _textTransCollectDao;
      }
    }
  }

  @Override
  public DocumentTransHistoryDao documentTransHistoryDao() {
    // Same lazy single-instance pattern for the document history DAO. Once the field is set, later
    // calls never lock.
    if (_documentTransHistoryDao != null) {
      return _documentTransHistoryDao;
    } else {
      synchronized(this) {
        if(_documentTransHistoryDao == null) {
          _documentTransHistoryDao = new DocumentTransHistoryDao_Impl(this);
        }
        return _documentTransHistoryDao;
      }
    }
  }
}
