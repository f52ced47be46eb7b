package com.project.app.about;

public final class R {
  public static final class layout {
    public static final int fragment_about=0x7e010000;
  }
}
