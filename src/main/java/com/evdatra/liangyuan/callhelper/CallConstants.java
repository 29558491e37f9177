package com.evdatra.liangyuan.callhelper;

/**
 * Where a call was started from, and the texts shown when a permission for it is refused.
 */
public class CallConstants {

    public static final int CALL_FROM_CHAT = 1;
    public static final int CALL_FROM_MATCH = 2;
    public static final int VIDEO_CALL_TYPE = 3;
    public static final int CALL_SOURCE = 4;

    public static final String PERMISSION_DENIED_TIP = "请开启相机和麦克风权限";
    public static final String VIDEO_PERMISSION_TIP = "视频通话需要相机和麦克风权限";
    public static final String SOUND_PERMISSION_TIP = "语音通话需要麦克风权限";
    public static final String VIDEO_PERMISSION_DENIED = "没有相机和麦克风权限，无法视频通话";
    public static final String AUDIO_PERMISSION_DENIED = "没有麦克风权限，无法录音";
}
