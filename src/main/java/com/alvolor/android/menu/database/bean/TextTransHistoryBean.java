package com.alvolor.android.menu.database.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One text translation in the history. The three play flags only track the row's audio on screen
 * and are not stored.
 */
@Entity(tableName = "text_trans_history_table")
public class TextTransHistoryBean {
  @ColumnInfo(name = "src_code")
  private String srcCode;

  @ColumnInfo(name = "dst_code")
  private String dstCode;

  @ColumnInfo(name = "src_content")
  private String srcContent;

  @ColumnInfo(name = "dst_content")
  private String dstContent;

  /**
   * 0 until the row is stored, when autoGenerate has the database assign it.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "history_id")
  private long historyId;

  /**
   * Creation time in milliseconds, taken when the object is built; for rows read back, Room
   * replaces it with the stored value.
   */
  @ColumnInfo(name = "timestamp")
  private long timestamp = System.currentTimeMillis();

  /**
   * Every row read back starts with this and the two flags below false.
   */
  @Ignore
  private boolean downing;

  @Ignore
  private boolean playing;

  @Ignore
  private boolean pendPlay;

  public TextTransHistoryBean() {
  }

  /**
   * Builds a new record with id 0 and the current time.
   */
  @Ignore
  public TextTransHistoryBean(String srcCode, String dstCode, String srcContent, String dstContent) {
    this.srcCode = srcCode;
    this.dstCode = dstCode;
    this.srcContent = srcContent;
    this.dstContent = dstContent;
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

  public long getHistoryId() {
    return historyId;
  }

  public void setHistoryId(long historyId) {
    this.historyId = historyId;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public boolean isDowning() {
    return downing;
  }

  public void setDowning(boolean downing) {
    this.downing = downing;
  }

  public boolean isPlaying() {
    return playing;
  }

  public void setPlaying(boolean playing) {
    this.playing = playing;
  }

  public boolean isPendPlay() {
    return pendPlay;
  }

  public void setPendPlay(boolean pendPlay) {
    this.pendPlay = pendPlay;
  }
}
