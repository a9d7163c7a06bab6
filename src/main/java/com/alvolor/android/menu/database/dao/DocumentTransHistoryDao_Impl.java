// Room 2.8.5 annotation processor (room-compiler) output for DocumentTransHistoryDao.
package com.alvolor.android.menu.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean;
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
public final class DocumentTransHistoryDao_Impl implements DocumentTransHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DocumentTransHistoryBean> __insertAdapterOfDocumentTransHistoryBean;

  private final EntityDeleteOrUpdateAdapter<DocumentTransHistoryBean> __deleteAdapterOfDocumentTransHistoryBean;

  public DocumentTransHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDocumentTransHistoryBean = new EntityInsertAdapter<DocumentTransHistoryBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `document_trans_history_table` (`src_code`,`dst_code`,`src_content`,`dst_content`,`dst_download_url`,`filename`,`dst_filename`,`id`,`timestamp`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final DocumentTransHistoryBean entity) {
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
        if (entity.getDstDownloadUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDstDownloadUrl());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFilename());
        }
        if (entity.getDst_filename() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDst_filename());
        }
        statement.bindLong(8, entity.getId());
        statement.bindLong(9, entity.getTimestamp());
      }
    };
    this.__deleteAdapterOfDocumentTransHistoryBean = new EntityDeleteOrUpdateAdapter<DocumentTransHistoryBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `document_trans_history_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final DocumentTransHistoryBean entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public long insert(final DocumentTransHistoryBean bean) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfDocumentTransHistoryBean.insertAndReturnId(_connection, bean);
    });
  }

  @Override
  public void delete(final DocumentTransHistoryBean bean) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfDocumentTransHistoryBean.handle(_connection, bean);
      return null;
    });
  }

  @Override
  public List<DocumentTransHistoryBean> getAll() {
    final String _sql = "SELECT * FROM document_trans_history_table ORDER BY id DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfDstDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_download_url");
        final int _columnIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
        final int _columnIndexOfDstFilename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_filename");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<DocumentTransHistoryBean> _result = new ArrayList<DocumentTransHistoryBean>();
        while (_stmt.step()) {
          final DocumentTransHistoryBean _item;
          _item = new DocumentTransHistoryBean();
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
          final String _tmpDstDownloadUrl;
          if (_stmt.isNull(_columnIndexOfDstDownloadUrl)) {
            _tmpDstDownloadUrl = null;
          } else {
            _tmpDstDownloadUrl = _stmt.getText(_columnIndexOfDstDownloadUrl);
          }
          _item.setDstDownloadUrl(_tmpDstDownloadUrl);
          final String _tmpFilename;
          if (_stmt.isNull(_columnIndexOfFilename)) {
            _tmpFilename = null;
          } else {
            _tmpFilename = _stmt.getText(_columnIndexOfFilename);
          }
          _item.setFilename(_tmpFilename);
          final String _tmpDst_filename;
          if (_stmt.isNull(_columnIndexOfDstFilename)) {
            _tmpDst_filename = null;
          } else {
            _tmpDst_filename = _stmt.getText(_columnIndexOfDstFilename);
          }
          _item.setDst_filename(_tmpDst_filename);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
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
  public List<DocumentTransHistoryBean> getRecentTenHistory() {
    final String _sql = "SELECT * FROM document_trans_history_table ORDER BY id DESC LIMIT 10";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfDstDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_download_url");
        final int _columnIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
        final int _columnIndexOfDstFilename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_filename");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<DocumentTransHistoryBean> _result = new ArrayList<DocumentTransHistoryBean>();
        while (_stmt.step()) {
          final DocumentTransHistoryBean _item;
          _item = new DocumentTransHistoryBean();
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
          final String _tmpDstDownloadUrl;
          if (_stmt.isNull(_columnIndexOfDstDownloadUrl)) {
            _tmpDstDownloadUrl = null;
          } else {
            _tmpDstDownloadUrl = _stmt.getText(_columnIndexOfDstDownloadUrl);
          }
          _item.setDstDownloadUrl(_tmpDstDownloadUrl);
          final String _tmpFilename;
          if (_stmt.isNull(_columnIndexOfFilename)) {
            _tmpFilename = null;
          } else {
            _tmpFilename = _stmt.getText(_columnIndexOfFilename);
          }
          _item.setFilename(_tmpFilename);
          final String _tmpDst_filename;
          if (_stmt.isNull(_columnIndexOfDstFilename)) {
            _tmpDst_filename = null;
          } else {
            _tmpDst_filename = _stmt.getText(_columnIndexOfDstFilename);
          }
          _item.setDst_filename(_tmpDst_filename);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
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
  public List<DocumentTransHistoryBean> getHistoryByPage(final int page) {
    final String _sql = "SELECT * FROM document_trans_history_table ORDER BY id DESC LIMIT 10 OFFSET (?-1)*10";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, page);
        final int _columnIndexOfSrcCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_code");
        final int _columnIndexOfDstCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_code");
        final int _columnIndexOfSrcContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "src_content");
        final int _columnIndexOfDstContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_content");
        final int _columnIndexOfDstDownloadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_download_url");
        final int _columnIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
        final int _columnIndexOfDstFilename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dst_filename");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<DocumentTransHistoryBean> _result = new ArrayList<DocumentTransHistoryBean>();
        while (_stmt.step()) {
          final DocumentTransHistoryBean _item;
          _item = new DocumentTransHistoryBean();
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
          final String _tmpDstDownloadUrl;
          if (_stmt.isNull(_columnIndexOfDstDownloadUrl)) {
            _tmpDstDownloadUrl = null;
          } else {
            _tmpDstDownloadUrl = _stmt.getText(_columnIndexOfDstDownloadUrl);
          }
          _item.setDstDownloadUrl(_tmpDstDownloadUrl);
          final String _tmpFilename;
          if (_stmt.isNull(_columnIndexOfFilename)) {
            _tmpFilename = null;
          } else {
            _tmpFilename = _stmt.getText(_columnIndexOfFilename);
          }
          _item.setFilename(_tmpFilename);
          final String _tmpDst_filename;
          if (_stmt.isNull(_columnIndexOfDstFilename)) {
            _tmpDst_filename = null;
          } else {
            _tmpDst_filename = _stmt.getText(_columnIndexOfDstFilename);
          }
          _item.setDst_filename(_tmpDst_filename);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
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
    final String _sql = "SELECT COUNT(*) FROM document_trans_history_table";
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
    final String _sql = "DELETE FROM document_trans_history_table";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
