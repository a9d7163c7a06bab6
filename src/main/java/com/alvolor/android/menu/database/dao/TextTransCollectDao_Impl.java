// Room 2.8.5 annotation processor (room-compiler) output for TextTransCollectDao.
package com.alvolor.android.menu.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.alvolor.android.menu.database.bean.TextTransCollectBean;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class TextTransCollectDao_Impl implements TextTransCollectDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TextTransCollectBean> __insertAdapterOfTextTransCollectBean;

  private final EntityDeleteOrUpdateAdapter<TextTransCollectBean> __deleteAdapterOfTextTransCollectBean;

  public TextTransCollectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTextTransCollectBean = new EntityInsertAdapter<TextTransCollectBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `text_trans_collect_table` (`src_code`,`dst_code`,`src_content`,`dst_content`,`collect_id`,`history_id`,`timestamp`) VALUES (?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final TextTransCollectBean entity) {
        if (entity.getSrcCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSrcCode());
        }
        if (entity.getDstCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDstCode());
        }
        if (entity.getSrcContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSrcContent());
        }
        if (entity.getDstContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDstContent());
        }
        statement.bindLong(5, entity.getCollectId());
        if (entity.getHistoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getHistoryId());
        }
        statement.bindLong(7, entity.getTimestamp());
      }
    };
    this.__deleteAdapterOfTextTransCollectBean = new EntityDeleteOrUpdateAdapter<TextTransCollectBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `text_trans_collect_table` WHERE `collect_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final TextTransCollectBean entity) {
        statement.bindLong(1, entity.getCollectId());
      }
    };
  }

  @Override
  public long insert(final TextTransCollectBean bean) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTextTransCollectBean.insertAndReturnId(_connection, bean);
    });
  }

  @Override
  public void delete(final TextTransCollectBean bean) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTextTransCollectBean.handle(_connection, bean);
      return null;
    });
  }

  @Override
  public List<TextTransCollectBean> getAll() {
    final String _sql = "SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfCollectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "collect_id");
        final int _columnIndexOfHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "history_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>();
        while (_stmt.step()) {
          final TextTransCollectBean _item;
          _item = new TextTransCollectBean();
          final String _tmpSrcCode;
          if (_stmt.isNull(_columnIndexOfSrcCode)) {
            _tmpSrcCode = null;
          } else {
            _tmpSrcCode = _stmt.getText(_columnIndexOfSrcCode);
          }
          _item.setSrcCode(_tmpSrcCode);
          final String _tmpDstCode;
          if (_stmt.isNull(_columnIndexOfDstCode)) {
            _tmpDstCode = null;
          } else {
            _tmpDstCode = _stmt.getText(_columnIndexOfDstCode);
          }
          _item.setDstCode(_tmpDstCode);
          final String _tmpSrcContent;
          if (_stmt.isNull(_columnIndexOfSrcContent)) {
            _tmpSrcContent = null;
          } else {
            _tmpSrcContent = _stmt.getText(_columnIndexOfSrcContent);
          }
          _item.setSrcContent(_tmpSrcContent);
          final String _tmpDstContent;
          if (_stmt.isNull(_columnIndexOfDstContent)) {
            _tmpDstContent = null;
          } else {
            _tmpDstContent = _stmt.getText(_columnIndexOfDstContent);
          }
          _item.setDstContent(_tmpDstContent);
          final long _tmpCollectId;
          _tmpCollectId = _stmt.getLong(_columnIndexOfCollectId);
          _item.setCollectId(_tmpCollectId);
          final Long _tmpHistoryId;
          if (_stmt.isNull(_columnIndexOfHistoryId)) {
            _tmpHistoryId = null;
          } else {
            _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId);
          }
          _item.setHistoryId(_tmpHistoryId);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TextTransCollectBean> getRecentTenCollect() {
    final String _sql = "SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC LIMIT 10";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfCollectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "collect_id");
        final int _columnIndexOfHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "history_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>();
        while (_stmt.step()) {
          final TextTransCollectBean _item;
          _item = new TextTransCollectBean();
          final String _tmpSrcCode;
          if (_stmt.isNull(_columnIndexOfSrcCode)) {
            _tmpSrcCode = null;
          } else {
            _tmpSrcCode = _stmt.getText(_columnIndexOfSrcCode);
          }
          _item.setSrcCode(_tmpSrcCode);
          final String _tmpDstCode;
          if (_stmt.isNull(_columnIndexOfDstCode)) {
            _tmpDstCode = null;
          } else {
            _tmpDstCode = _stmt.getText(_columnIndexOfDstCode);
          }
          _item.setDstCode(_tmpDstCode);
          final String _tmpSrcContent;
          if (_stmt.isNull(_columnIndexOfSrcContent)) {
            _tmpSrcContent = null;
          } else {
            _tmpSrcContent = _stmt.getText(_columnIndexOfSrcContent);
          }
          _item.setSrcContent(_tmpSrcContent);
          final String _tmpDstContent;
          if (_stmt.isNull(_columnIndexOfDstContent)) {
            _tmpDstContent = null;
          } else {
            _tmpDstContent = _stmt.getText(_columnIndexOfDstContent);
          }
          _item.setDstContent(_tmpDstContent);
          final long _tmpCollectId;
          _tmpCollectId = _stmt.getLong(_columnIndexOfCollectId);
          _item.setCollectId(_tmpCollectId);
          final Long _tmpHistoryId;
          if (_stmt.isNull(_columnIndexOfHistoryId)) {
            _tmpHistoryId = null;
          } else {
            _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId);
          }
          _item.setHistoryId(_tmpHistoryId);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TextTransCollectBean> getCollectByPage(final int page) {
    final String _sql = "SELECT * FROM text_trans_collect_table ORDER BY collect_id DESC LIMIT 10 OFFSET (?-1)*10";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, page);
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfCollectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "collect_id");
        final int _columnIndexOfHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "history_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>();
        while (_stmt.step()) {
          final TextTransCollectBean _item;
          _item = new TextTransCollectBean();
          final String _tmpSrcCode;
          if (_stmt.isNull(_columnIndexOfSrcCode)) {
            _tmpSrcCode = null;
          } else {
            _tmpSrcCode = _stmt.getText(_columnIndexOfSrcCode);
          }
          _item.setSrcCode(_tmpSrcCode);
          final String _tmpDstCode;
          if (_stmt.isNull(_columnIndexOfDstCode)) {
            _tmpDstCode = null;
          } else {
            _tmpDstCode = _stmt.getText(_columnIndexOfDstCode);
          }
          _item.setDstCode(_tmpDstCode);
          final String _tmpSrcContent;
          if (_stmt.isNull(_columnIndexOfSrcContent)) {
            _tmpSrcContent = null;
          } else {
            _tmpSrcContent = _stmt.getText(_columnIndexOfSrcContent);
          }
          _item.setSrcContent(_tmpSrcContent);
          final String _tmpDstContent;
          if (_stmt.isNull(_columnIndexOfDstContent)) {
            _tmpDstContent = null;
          } else {
            _tmpDstContent = _stmt.getText(_columnIndexOfDstContent);
          }
          _item.setDstContent(_tmpDstContent);
          final long _tmpCollectId;
          _tmpCollectId = _stmt.getLong(_columnIndexOfCollectId);
          _item.setCollectId(_tmpCollectId);
          final Long _tmpHistoryId;
          if (_stmt.isNull(_columnIndexOfHistoryId)) {
            _tmpHistoryId = null;
          } else {
            _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId);
          }
          _item.setHistoryId(_tmpHistoryId);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TextTransCollectBean> getCollectByCollectId(final long collectId) {
    final String _sql = "SELECT * FROM text_trans_collect_table WHERE collect_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, collectId);
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfCollectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "collect_id");
        final int _columnIndexOfHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "history_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>();
        while (_stmt.step()) {
          final TextTransCollectBean _item;
          _item = new TextTransCollectBean();
          final String _tmpSrcCode;
          if (_stmt.isNull(_columnIndexOfSrcCode)) {
            _tmpSrcCode = null;
          } else {
            _tmpSrcCode = _stmt.getText(_columnIndexOfSrcCode);
          }
          _item.setSrcCode(_tmpSrcCode);
          final String _tmpDstCode;
          if (_stmt.isNull(_columnIndexOfDstCode)) {
            _tmpDstCode = null;
          } else {
            _tmpDstCode = _stmt.getText(_columnIndexOfDstCode);
          }
          _item.setDstCode(_tmpDstCode);
          final String _tmpSrcContent;
          if (_stmt.isNull(_columnIndexOfSrcContent)) {
            _tmpSrcContent = null;
          } else {
            _tmpSrcContent = _stmt.getText(_columnIndexOfSrcContent);
          }
          _item.setSrcContent(_tmpSrcContent);
          final String _tmpDstContent;
          if (_stmt.isNull(_columnIndexOfDstContent)) {
            _tmpDstContent = null;
          } else {
            _tmpDstContent = _stmt.getText(_columnIndexOfDstContent);
          }
          _item.setDstContent(_tmpDstContent);
          final long _tmpCollectId;
          _tmpCollectId = _stmt.getLong(_columnIndexOfCollectId);
          _item.setCollectId(_tmpCollectId);
          final Long _tmpHistoryId;
          if (_stmt.isNull(_columnIndexOfHistoryId)) {
            _tmpHistoryId = null;
          } else {
            _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId);
          }
          _item.setHistoryId(_tmpHistoryId);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TextTransCollectBean> getCollectByHistoryId(final long historyId) {
    final String _sql = "SELECT * FROM text_trans_collect_table WHERE history_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, historyId);
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfCollectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "collect_id");
        final int _columnIndexOfHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "history_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<TextTransCollectBean> _result = new ArrayList<TextTransCollectBean>();
        while (_stmt.step()) {
          final TextTransCollectBean _item;
          _item = new TextTransCollectBean();
          final String _tmpSrcCode;
          if (_stmt.isNull(_columnIndexOfSrcCode)) {
            _tmpSrcCode = null;
          } else {
            _tmpSrcCode = _stmt.getText(_columnIndexOfSrcCode);
          }
          _item.setSrcCode(_tmpSrcCode);
          final String _tmpDstCode;
          if (_stmt.isNull(_columnIndexOfDstCode)) {
            _tmpDstCode = null;
          } else {
            _tmpDstCode = _stmt.getText(_columnIndexOfDstCode);
          }
          _item.setDstCode(_tmpDstCode);
          final String _tmpSrcContent;
          if (_stmt.isNull(_columnIndexOfSrcContent)) {
            _tmpSrcContent = null;
          } else {
            _tmpSrcContent = _stmt.getText(_columnIndexOfSrcContent);
          }
          _item.setSrcContent(_tmpSrcContent);
          final String _tmpDstContent;
          if (_stmt.isNull(_columnIndexOfDstContent)) {
            _tmpDstContent = null;
          } else {
            _tmpDstContent = _stmt.getText(_columnIndexOfDstContent);
          }
          _item.setDstContent(_tmpDstContent);
          final long _tmpCollectId;
          _tmpCollectId = _stmt.getLong(_columnIndexOfCollectId);
          _item.setCollectId(_tmpCollectId);
          final Long _tmpHistoryId;
          if (_stmt.isNull(_columnIndexOfHistoryId)) {
            _tmpHistoryId = null;
          } else {
            _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId);
          }
          _item.setHistoryId(_tmpHistoryId);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM text_trans_collect_table";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clear() {
    final String _sql = "DELETE FROM text_trans_collect_table";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByHistoryId(final long historyId) {
    final String _sql = "DELETE FROM text_trans_collect_table where history_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, historyId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByCollectId(final long collectId) {
    final String _sql = "DELETE FROM text_trans_collect_table where collect_id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, collectId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertCollect(final String srcContent, final String dstContent,
      final long timestamp) {
    final String _sql = "INSERT INTO text_trans_collect_table (src_code, dst_code, src_content, dst_content, history_id, timestamp) SELECT src_code, dst_code, src_content, dst_content, history_id, ? FROM text_trans_history_table WHERE src_content = ? AND dst_content = ? ORDER BY history_id DESC LIMIT 1";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        if (srcContent == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, srcContent);
        }
        _argIndex = 3;
        if (dstContent == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, dstContent);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteCollect(final String srcContent) {
    final String _sql = "DELETE FROM text_trans_collect_table WHERE src_content = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (srcContent == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, srcContent);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
