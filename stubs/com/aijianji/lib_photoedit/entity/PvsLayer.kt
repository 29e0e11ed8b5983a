// Stand-in for com.aijianji.lib_photoedit.entity.PvsLayer and PvsShapeLayer (the poster editor
// library, not served by any registry here). A layer sits on the editor's canvas: `matrix` maps
// the layer's own content (bitmap pixels, text lines) to view coordinates, `pos` is the unrotated
// box in view coordinates (content size times scale) and `rotation` turns it about pos's centre.
package com.aijianji.lib_photoedit.entity

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import java.util.concurrent.atomic.AtomicLong

abstract class PvsLayer {
    /** Unique per layer; copies keep it until the caller gives them a new one. */
    var objectId: Long = nextId.incrementAndGet()
    var pos = RectF()
    var scaleX = 1f
    var scaleY = 1f
    var rotation = 0f
    val matrix = Matrix()
    var originWidth = 0
    var originHeight = 0
    var uri: String = ""

    /** 1 image, 2 text, 4 shape. */
    abstract fun type(): Int

    abstract fun copy(): PvsLayer

    internal abstract fun draw(canvas: Canvas)

    protected fun <T : PvsLayer> copyBaseTo(layer: T): T {
        layer.objectId = objectId
        layer.pos = RectF(pos)
        layer.scaleX = scaleX
        layer.scaleY = scaleY
        layer.rotation = rotation
        layer.matrix.set(matrix)
        layer.originWidth = originWidth
        layer.originHeight = originHeight
        layer.uri = uri
        return layer
    }

    /** Whether the view point (x, y) falls inside the rotated box. */
    internal fun contains(x: Float, y: Float): Boolean {
        val p = floatArrayOf(x, y)
        Matrix().apply { setRotate(-rotation, pos.centerX(), pos.centerY()) }.mapPoints(p)
        return pos.contains(p[0], p[1])
    }

    private companion object {
        // Microseconds since the epoch: never equal to a millisecond stamp given to a copy.
        val nextId = AtomicLong(System.currentTimeMillis() * 1000)
    }
}

/** A shape layer; the app only tells it apart by type, it draws nothing of its own. */
class PvsShapeLayer : PvsLayer() {
    override fun type() = 4

    override fun copy(): PvsLayer = copyBaseTo(PvsShapeLayer())

    override fun draw(canvas: Canvas) {}
}
