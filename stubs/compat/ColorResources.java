// Stand-in for androidx.core.content.ContextCompat under another name (the one class is ContextCompat).
package compat;

import androidx.core.content.ContextCompat;

public final class ColorResources extends ContextCompat {
}
