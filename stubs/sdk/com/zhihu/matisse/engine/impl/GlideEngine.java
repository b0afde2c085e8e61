// Stand-in for Matisse's GlideEngine.
package com.zhihu.matisse.engine.impl;

/**
 * The thumbnail loader of Matisse's own picker grid; the stand-in picker is the system's document picker, which
 * draws its own thumbnails.
 */
public class GlideEngine {
}
