/*
 * Holds one sensitive-word record; load reads an int id and then a modified-UTF-8 string from the
 * stream, in that order.
 */
package com.selvinix.happysg.entity;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 敏感词
 */
public class Badword {
    private int id;
    private String wordText;

    public void load(DataInputStream dis) throws IOException {
        id = dis.readInt();
        wordText = dis.readUTF();
    }

    public String getWordText() {
        return wordText;
    }
}
