// Stand-in for Paper (io.paperdb): the entry point of a key-value store kept in the app's files.
package io.paperdb;

import android.content.Context;

import java.io.File;

public final class Paper {
    private static File root;
    private static Book defaultBook;

    private Paper() {
    }

    public static synchronized void init(Context context) {
        root = context.getApplicationContext().getFilesDir();
    }

    /** The default book, kept in files/io.paperdb. */
    public static synchronized Book book() {
        if (root == null) {
            throw new PaperDbException("Paper.init is not called");
        }
        File dir = new File(root, "io.paperdb");
        if (defaultBook == null || !defaultBook.dir.equals(dir)) {
            defaultBook = new Book(dir);
        }
        return defaultBook;
    }
}
