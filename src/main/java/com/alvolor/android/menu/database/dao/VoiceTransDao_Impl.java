// Room 2.8.5 annotation processor (room-compiler) output for VoiceTransDao.
package com.alvolor.android.menu.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import com.alvolor.android.menu.database.bean.VoiceTransBean;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class VoiceTransDao_Impl implements VoiceTransDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<VoiceTransBean> __insertAdapterOfVoiceTransBean;

  private final EntityDeleteOrUpdateAdapter<VoiceTransBean> __deleteAdapterOfVoiceTransBean;

  public VoiceTransDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVoiceTransBean = new EntityInsertAdapter<VoiceTransBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `voice_trans_table` (`id`,`src_code`,`dst_code`,`src_content`,`dst_content`,`is_left`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final VoiceTransBean entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSrcCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSrcCode());
        }
        if (entity.getDstCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDstCode());
        }
        if (entity.getSrcContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSrcContent());
        }
        if (entity.getDstContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDstContent());
        }
        final int _tmp = entity.isLeft() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__deleteAdapterOfVoiceTransBean = new EntityDeleteOrUpdateAdapter<VoiceTransBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `voice_trans_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final VoiceTransBean entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public long insert(final VoiceTransBean bean) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfVoiceTransBean.insertAndReturnId(_connection, bean);
    });
  }

  @Override
  public long[] insertAll(final VoiceTransBean... lists) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfVoiceTransBean.insertAndReturnIdsArray(_connection, lists);
    });
  }

  @Override
  public void delete(final VoiceTransBean bean) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfVoiceTransBean.handle(_connection, bean);
      return null;
    });
  }

  @Override
  public List<VoiceTransBean> getAll() {
    final String _sql = "SELECT * FROM voice_trans_table";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfIsLeft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_left");
        final List<VoiceTransBean> _result = new ArrayList<VoiceTransBean>();
        while (_stmt.step()) {
          final VoiceTransBean _item;
          _item = new VoiceTransBean();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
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
          final boolean _tmpIsLeft;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsLeft));
          _tmpIsLeft = _tmp != 0;
          _item.setLeft(_tmpIsLeft);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public VoiceTransBean findByName(final String first, final String last) {
    final String _sql = "SELECT * FROM voice_trans_table WHERE src_content LIKE ? AND dst_content LIKE ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (first == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, first);
        }
        _argIndex = 2;
        if (last == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, last);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfIsLeft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_left");
        final VoiceTransBean _result;
        if (_stmt.step()) {
          _result = new VoiceTransBean();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpSrcCode;
          if (_stmt.isNull(_columnIndexOfSrcCode)) {
            _tmpSrcCode = null;
          } else {
            _tmpSrcCode = _stmt.getText(_columnIndexOfSrcCode);
          }
          _result.setSrcCode(_tmpSrcCode);
          final String _tmpDstCode;
          if (_stmt.isNull(_columnIndexOfDstCode)) {
            _tmpDstCode = null;
          } else {
            _tmpDstCode = _stmt.getText(_columnIndexOfDstCode);
          }
          _result.setDstCode(_tmpDstCode);
          final String _tmpSrcContent;
          if (_stmt.isNull(_columnIndexOfSrcContent)) {
            _tmpSrcContent = null;
          } else {
            _tmpSrcContent = _stmt.getText(_columnIndexOfSrcContent);
          }
          _result.setSrcContent(_tmpSrcContent);
          final String _tmpDstContent;
          if (_stmt.isNull(_columnIndexOfDstContent)) {
            _tmpDstContent = null;
          } else {
            _tmpDstContent = _stmt.getText(_columnIndexOfDstContent);
          }
          _result.setDstContent(_tmpDstContent);
          final boolean _tmpIsLeft;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsLeft));
          _tmpIsLeft = _tmp != 0;
          _result.setLeft(_tmpIsLeft);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<VoiceTransBean> loadAllByIds(final int[] voiceIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM voice_trans_table WHERE id IN (");
    final int _inputSize = voiceIds == null ? 1 : voiceIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (voiceIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (int _item : voiceIds) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
          }
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfIsLeft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_left");
        final List<VoiceTransBean> _result = new ArrayList<VoiceTransBean>();
        while (_stmt.step()) {
          final VoiceTransBean _item_1;
          _item_1 = new VoiceTransBean();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item_1.setId(_tmpId);
          final String _tmpSrcCode;
          if (_stmt.isNull(_columnIndexOfSrcCode)) {
            _tmpSrcCode = null;
          } else {
            _tmpSrcCode = _stmt.getText(_columnIndexOfSrcCode);
          }
          _item_1.setSrcCode(_tmpSrcCode);
          final String _tmpDstCode;
          if (_stmt.isNull(_columnIndexOfDstCode)) {
            _tmpDstCode = null;
          } else {
            _tmpDstCode = _stmt.getText(_columnIndexOfDstCode);
          }
          _item_1.setDstCode(_tmpDstCode);
          final String _tmpSrcContent;
          if (_stmt.isNull(_columnIndexOfSrcContent)) {
            _tmpSrcContent = null;
          } else {
            _tmpSrcContent = _stmt.getText(_columnIndexOfSrcContent);
          }
          _item_1.setSrcContent(_tmpSrcContent);
          final String _tmpDstContent;
          if (_stmt.isNull(_columnIndexOfDstContent)) {
            _tmpDstContent = null;
          } else {
            _tmpDstContent = _stmt.getText(_columnIndexOfDstContent);
          }
          _item_1.setDstContent(_tmpDstContent);
          final boolean _tmpIsLeft;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsLeft));
          _tmpIsLeft = _tmp != 0;
          _item_1.setLeft(_tmpIsLeft);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void delete() {
    final String _sql = "DELETE FROM voice_trans_table";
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
  public int deleteId(final long id) {
    final String _sql = "DELETE FROM voice_trans_table where id = ?";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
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
