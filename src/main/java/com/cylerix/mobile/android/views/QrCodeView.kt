/*
 * A view that draws card data as a black-and-white QR code image sized to the view. The data is
 * set through setCardData, and renderCardDataToBitmap encodes it with the shared QRCodeWriter. It
 * copies each module into a pixel array and stores the result in the card bitmap, which onDraw
 * paints at the top-left corner. A size change discards the bitmap and renders again, so card data
 * set before layout gets drawn once the view has a size.
 */
package com.cylerix.mobile.android.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import timber.log.Timber

class QrCodeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : View(context, attrs, 0) {
  companion object {
    @JvmField
    val QR_CODE_WRITER = QRCodeWriter()
  }

  private val paint = Paint().apply {
    isAntiAlias = true
    isFilterBitmap = true
    isDither = true
  }

  private var card: Bitmap? = null
  private var cardData: String? = null

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // With no bitmap yet, because there is no data or no size, nothing is drawn.
    card ?: return
    canvas.drawBitmap(card!!, 0f, 0f, paint)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // When neither dimension changed, the existing bitmap still fits, so re-encoding is skipped.
    if (w == oldw && h == oldh) return
    // Drop the old bitmap so one matching the new size gets created
    card = null
    renderCardDataToBitmap(w, h)
  }

  fun renderCardDataToBitmap(w: Int, h: Int) {
    val data = cardData
    // Clears the bitmap when there is nothing to encode or the view has no area yet, so a stale
    // code is never shown.
    if (data == null || w < 1 || h < 1) {
      card = null
      return
    }

    val matrix: BitMatrix = try {
      QR_CODE_WRITER.encode(
        data,
        BarcodeFormat.QR_CODE,
        w,
        h,
        mapOf(EncodeHintType.MARGIN to 1)
      )
    } catch (e: WriterException) {
      Timber.e("Failed to encode card data into an image.")
      card = null
      return
    }

    // Pixels are stored row by row, so for w = 100 the pixel (3, 2) sits at index 2 * 100 + 3 =
    // 203.
    val pixels = IntArray(w * h)
    for (y in 0 until h) {
      val offset = y * w
      for (x in 0 until w) {
        pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
      }
    }
    // An existing bitmap is refilled in place rather than reallocated; onSizeChanged nulls it
    // first, so its size matches w and h.
    if (card == null) {
      card = Bitmap.createBitmap(pixels, 0, w, w, h, Bitmap.Config.RGB_565)
    } else {
      card!!.setPixels(pixels, 0, w, 0, 0, w, h)
    }
  }

  fun setCardData(data: String?) {
    if (data == null) {
      if (cardData != null) {
        cardData = null
        card = null
        invalidate()
      }
      return
    }
    if (data != cardData) {
      cardData = data
      // Before the first measure, both sizes are 0, so nothing renders here and onSizeChanged
      // draws the code later.
      renderCardDataToBitmap(measuredWidth, measuredHeight)
      invalidate()
    }
  }
}
