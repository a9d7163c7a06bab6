/*
 * Maps one voice conversation turn to voice_trans_table for Room. The class declares no
 * constructor, so Room and app code both use the implicit no-argument one and fill the fields
 * through setters.
 */
package com.alvolor.android.menu.database.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One turn of a voice conversation; isLeft puts it on the left side of the list. The three play
 * flags only track the row's audio on screen and are not stored.
 */
@Entity(tableName = "voice_trans_table")
public class VoiceTransBean {
  /**
   * 0 until the row is stored; autoGenerate lets the database assign it.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  private long id;

  @ColumnInfo(name = "src_code")
  private String srcCode;

  @ColumnInfo(name = "dst_code")
  private String dstCode;

  @ColumnInfo(name = "src_content")
  private String srcContent;

  @ColumnInfo(name = "dst_content")
  private String dstContent;

  /**
   * Room stores this boolean as an INTEGER, 1 for true and 0 for false.
   */
  @ColumnInfo(name = "is_left")
  private boolean isLeft;

  /**
   * Every row read back starts with this and the two flags below false, whatever they were when it
   * was written.
   */
  @Ignore
  private boolean downing;

  @Ignore
  private boolean playing;

  @Ignore
  private boolean pendPlay;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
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

  public boolean isLeft() {
    return isLeft;
  }

  public void setLeft(boolean left) {
    isLeft = left;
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
