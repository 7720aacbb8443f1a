// Stand-in for Paper's Book: one file per key under the book's folder, each value written with
// Kryo (as Paper does), so it comes back with its own classes (lists of the app's models too).
package io.paperdb;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Book {
    final File dir;
    private final Kryo kryo = new Kryo();

    Book(File dir) {
        this.dir = dir;
        kryo.setRegistrationRequired(false);
        kryo.setReferences(true);
        // Classes without a no-arg constructor are created as Paper does, through Objenesis.
        kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper doesn't support writing null root values");
        }
        dir.mkdirs();
        // Writes a temporary file and renames it over the key's file, where Paper keeps a backup
        // of the old file and restores it on the next read.
        File tmp = new File(dir, key + ".pt.tmp");
        try (Output out = new Output(new FileOutputStream(tmp))) {
            kryo.writeClassAndObject(out, value);
        } catch (Exception e) {
            tmp.delete();
            throw new PaperDbException("Couldn't save key: " + key, e);
        }
        if (!tmp.renameTo(file(key))) {
            throw new PaperDbException("Couldn't save key: " + key);
        }
        return this;
    }

    /** The value stored under key, or null if there is none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (Input in = new Input(new FileInputStream(file))) {
            return (T) kryo.readClassAndObject(in);
        } catch (Exception e) {
            throw new PaperDbException("Couldn't read key: " + key, e);
        }
    }

    public <T> T read(String key, T defaultValue) {
        T value = read(key);
        return value != null ? value : defaultValue;
    }

    public synchronized boolean contains(String key) {
        return file(key).exists();
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }
}
