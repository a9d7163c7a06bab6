/*
 * Maps one row of document_trans_history_table for Room. Room reads rows through the public
 * no-argument constructor and the setters, as DocumentTransHistoryDao_Impl's queries do. App code
 * builds new records through the seven-argument constructor, which leaves id at 0 and stamps
 * timestamp with the creation time. equals and hashCode compare only the seven content fields.
 */
package com.alvolor.android.menu.database.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One translated document: srcContent and dstContent hold the preview URLs of the original and the
 * translation, dstDownloadUrl the translated file, filename the shown name and dst_filename the
 * server's file name.
 */
@Entity(tableName = "document_trans_history_table")
public class DocumentTransHistoryBean {
  @ColumnInfo(name = "src_code")
  private String srcCode;

  @ColumnInfo(name = "dst_code")
  private String dstCode;

  @ColumnInfo(name = "src_content")
  private String srcContent;

  @ColumnInfo(name = "dst_content")
  private String dstContent;

  @ColumnInfo(name = "dst_download_url")
  private String dstDownloadUrl;

  @ColumnInfo(name = "filename")
  private String filename;

  @ColumnInfo(name = "dst_filename")
  private String dst_filename;

  /**
   * Stays 0 until stored: DocumentTransHistoryDao_Impl's insert binds it through nullif(?, 0), so
   * 0 becomes NULL and SQLite assigns the next id, while a non-zero id replaces the row that has
   * that id.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  private long id;

  /**
   * Set when the object is created; for rows read back, the DAO overwrites it with the stored
   * value through setTimestamp.
   */
  @ColumnInfo(name = "timestamp")
  private long timestamp = System.currentTimeMillis();

  /**
   * Used by Room when reading rows; every field is then filled by a setter.
   */
  public DocumentTransHistoryBean() {
  }

  /**
   * Ignored by Room, so Room keeps to the no-argument constructor.
   */
  @Ignore
  public DocumentTransHistoryBean(String srcCode, String dstCode, String srcContent, String dstContent,
      String dstDownloadUrl, String filename, String dst_filename) {
    this.srcCode = srcCode;
    this.dstCode = dstCode;
    this.srcContent = srcContent;
    this.dstContent = dstContent;
    this.dstDownloadUrl = dstDownloadUrl;
    this.filename = filename;
    this.dst_filename = dst_filename;
  }

  public String getSrcCode() {
    return srcCode;
  }

  public void setSrcCode(String srcCode) {
    this.srcCode = srcCode;
  }

  public String getDstCode() {
    return dstCode;
  }

  public void setDstCode(String dstCode) {
    this.dstCode = dstCode;
  }

  public String getSrcContent() {
    return srcContent;
  }

  public void setSrcContent(String srcContent) {
    this.srcContent = srcContent;
  }

  public String getDstContent() {
    return dstContent;
  }

  public void setDstContent(String dstContent) {
    this.dstContent = dstContent;
  }

  public String getDstDownloadUrl() {
    return dstDownloadUrl;
  }

  public void setDstDownloadUrl(String dstDownloadUrl) {
    this.dstDownloadUrl = dstDownloadUrl;
  }

  public String getFilename() {
    return filename;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public String getDst_filename() {
    return dst_filename;
  }

  public void setDst_filename(String dst_filename) {
    this.dst_filename = dst_filename;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Two records are the same translation when their seven described fields match; id and timestamp
   * are left out, so a row read back from the table equals the one shown before its insert.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // A null or foreign argument fails instanceof and yields false; a subclass instance can still
    // compare equal.
    if (!(o instanceof DocumentTransHistoryBean)) return false;
    DocumentTransHistoryBean other = (DocumentTransHistoryBean) o;
    // Objects.equals lets two null fields match, e.g. two records that both have no download URL.
    return java.util.Objects.equals(srcCode, other.srcCode) && java.util.Objects.equals(dstCode, other.dstCode)
        && java.util.Objects.equals(srcContent, other.srcContent) && java.util.Objects.equals(dstContent, other.dstContent)
        && java.util.Objects.equals(dstDownloadUrl, other.dstDownloadUrl) && java.util.Objects.equals(filename, other.filename)
        && java.util.Objects.equals(dst_filename, other.dst_filename);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields as equals, so equal records get equal hashes; the two methods
    // must change together.
    return java.util.Objects.hash(srcCode, dstCode, srcContent, dstContent, dstDownloadUrl, filename, dst_filename);
  }
}
