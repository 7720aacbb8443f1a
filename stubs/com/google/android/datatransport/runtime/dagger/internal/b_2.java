// Stand-in for the datatransport dagger Provider.
package com.google.android.datatransport.runtime.dagger.internal;

public interface b_2 {

    Object get();
}
