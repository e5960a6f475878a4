package ee

/** Loads images into views; the store search holds one but shows no images. */
class ImageLoader
