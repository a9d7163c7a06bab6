// Room 2.8.5 annotation processor (room-compiler) output for TextTransHistoryDao.
package com.alvolor.android.menu.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.alvolor.android.menu.database.bean.TextTransHistoryBean;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class TextTransHistoryDao_Impl implements TextTransHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TextTransHistoryBean> __insertAdapterOfTextTransHistoryBean;

  private final EntityDeleteOrUpdateAdapter<TextTransHistoryBean> __deleteAdapterOfTextTransHistoryBean;

  public TextTransHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTextTransHistoryBean = new EntityInsertAdapter<TextTransHistoryBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `text_trans_history_table` (`src_code`,`dst_code`,`src_content`,`dst_content`,`history_id`,`timestamp`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final TextTransHistoryBean entity) {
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
        statement.bindLong(5, entity.getHistoryId());
        statement.bindLong(6, entity.getTimestamp());
      }
    };
    this.__deleteAdapterOfTextTransHistoryBean = new EntityDeleteOrUpdateAdapter<TextTransHistoryBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `text_trans_history_table` WHERE `history_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final TextTransHistoryBean entity) {
        statement.bindLong(1, entity.getHistoryId());
      }
    };
  }

  @Override
  public long insert(final TextTransHistoryBean bean) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfTextTransHistoryBean.insertAndReturnId(_connection, bean);
    });
  }

  @Override
  public void delete(final TextTransHistoryBean bean) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTextTransHistoryBean.handle(_connection, bean);
      return null;
    });
  }

  @Override
  public List<TextTransHistoryBean> getAll() {
    final String _sql = "SELECT * FROM text_trans_history_table ORDER BY history_id DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "history_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<TextTransHistoryBean> _result = new ArrayList<TextTransHistoryBean>();
        while (_stmt.step()) {
          final TextTransHistoryBean _item;
          _item = new TextTransHistoryBean();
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
          final long _tmpHistoryId;
          _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId);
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
  public List<TextTransHistoryBean> getRecentTenHistory() {
    final String _sql = "SELECT * FROM text_trans_history_table ORDER BY history_id DESC LIMIT 10";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "history_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<TextTransHistoryBean> _result = new ArrayList<TextTransHistoryBean>();
        while (_stmt.step()) {
          final TextTransHistoryBean _item;
          _item = new TextTransHistoryBean();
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
          final long _tmpHistoryId;
          _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId);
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
  public List<TextTransHistoryBean> getHistoryByPage(final int page) {
    final String _sql = "SELECT * FROM text_trans_history_table ORDER BY history_id DESC LIMIT 10 OFFSET (?-1)*10";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, page);
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "history_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<TextTransHistoryBean> _result = new ArrayList<TextTransHistoryBean>();
        while (_stmt.step()) {
          final TextTransHistoryBean _item;
          _item = new TextTransHistoryBean();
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
          final long _tmpHistoryId;
          _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId);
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
  public List<TextTransHistoryBean> getHistoryByHistoryId(final long historyId) {
    final String _sql = "SELECT * FROM text_trans_history_table WHERE history_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, historyId);
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfHistoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "history_id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<TextTransHistoryBean> _result = new ArrayList<TextTransHistoryBean>();
        while (_stmt.step()) {
          final TextTransHistoryBean _item;
          _item = new TextTransHistoryBean();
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
          final long _tmpHistoryId;
          _tmpHistoryId = _stmt.getLong(_columnIndexOfHistoryId);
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
    final String _sql = "SELECT COUNT(*) FROM text_trans_history_table";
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
    final String _sql = "DELETE FROM text_trans_history_table";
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
    final String _sql = "DELETE FROM text_trans_history_table where history_id = ?";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
