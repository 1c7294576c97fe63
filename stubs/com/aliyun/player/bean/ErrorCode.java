// Stand-in for the Aliyun player SDK: kinds of playback errors.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_DATASOURCE_EMPTYURL, ERROR_UNKNOWN
}
