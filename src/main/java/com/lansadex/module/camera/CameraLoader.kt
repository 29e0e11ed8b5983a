package com.lansadex.module.camera

/**
 * A camera that hands each preview frame to a listener as RGBA bytes, with lens switching and the
 * torch. CameraXLoader is the CameraX one.
 */
abstract class CameraLoader {

    /** Receives each frame: width * height RGBA pixels, row after row. */
    fun interface OnPreviewFrameListener {
        /**
         * data holds width * height * 4 bytes, e.g. 640x480 gives 1,228,800.
         */
        fun onPreviewFrame(data: ByteArray, width: Int, height: Int)
    }

    /**
     * This stays null until a listener is set, so subclasses must allow for none when delivering a
     * frame.
     */
    protected var mOnPreviewFrameListener: OnPreviewFrameListener? = null

    fun setOnPreviewFrameListener(listener: OnPreviewFrameListener) {
        mOnPreviewFrameListener = listener
    }

    abstract fun switchCamera()

    abstract fun flashEnable(enable: Boolean)

    abstract fun isFrontCamera(): Boolean
}
