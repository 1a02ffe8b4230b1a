package app.color

import app.update.RangeUtils

// Clamps the input to the color space range, then applies the transfer function.
internal fun TransferColorSpace.clampedTransfer(): (Double) -> Double =
    { x -> transferFunction.invoke(RangeUtils.clamp(x, min, max)) }

// Applies the inverse transfer function, then clamps the result to the color space range.
internal fun TransferColorSpace.clampedInverseTransfer(): (Double) -> Double =
    { x -> RangeUtils.clamp(inverseTransferFunction.invoke(x), min, max) }
