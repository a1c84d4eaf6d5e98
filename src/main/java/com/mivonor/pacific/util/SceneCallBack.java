package com.mivonor.pacific.util;

/** What a scene hands back to the one that opened it. */
public interface SceneCallBack {
}
