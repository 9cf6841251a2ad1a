package com.elrenor.winback.utils.io;

import java.io.File;

/**
 * Reads a value from a file and writes it back, as a {@link FileMap} needs.
 *
 * @param <T> the type of the value kept in the file
 */
public interface FilePipe<T> {

    T read(File file);

    /**
     * @return false when the value could not be written
     */
    boolean write(T value, File file);
}
