// Small replacement for the cropper's `options { }` builder and its setters (setFixAspectRatio,
// setAspectRatio, setCropShape, setImageSource), which ProfileEditActivity calls and the served
// com.vanniktech:android-image-cropper 4.5.0 lacks. Each setter hands on to that library's own
// CropImageOptions, and options() returns its CropImageContractOptions for CropImageContract.
package com.canhub.cropper

import android.net.Uri

/** The CropImageContract input: the image to crop (null lets the user pick one) and the options set in [builder]. */
fun options(uri: Uri? = null, builder: CropOptionsBuilder.() -> Unit = {}): CropImageContractOptions {
    val options = CropOptionsBuilder()
    options.builder()
    return CropImageContractOptions(uri, options.cropImageOptions)
}

/** The setters of the `options { }` block, each writing the served CropImageOptions. */
class CropOptionsBuilder {
    val cropImageOptions = CropImageOptions()

    fun setFixAspectRatio(fixAspectRatio: Boolean): CropOptionsBuilder {
        cropImageOptions.fixAspectRatio = fixAspectRatio
        return this
    }

    /** A fixed aspect ratio of x:y (it also fixes the ratio, as a ratio only means something fixed). */
    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int): CropOptionsBuilder {
        cropImageOptions.aspectRatioX = aspectRatioX
        cropImageOptions.aspectRatioY = aspectRatioY
        cropImageOptions.fixAspectRatio = true
        return this
    }

    fun setCropShape(cropShape: CropImageView.CropShape): CropOptionsBuilder {
        cropImageOptions.cropShape = cropShape
        return this
    }

    /** Where the user may pick the image from when no uri is given. */
    fun setImageSource(includeGallery: Boolean, includeCamera: Boolean): CropOptionsBuilder {
        cropImageOptions.imageSourceIncludeGallery = includeGallery
        cropImageOptions.imageSourceIncludeCamera = includeCamera
        return this
    }
}
