/*
 * Subclasses FileProvider with no added behavior, giving the share module its own provider class.
 */
package com.calrebex.share

import androidx.core.content.FileProvider

class WxFileProvider : FileProvider()
