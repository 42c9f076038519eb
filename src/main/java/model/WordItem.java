/*
 * An immutable pair of word and meaning strings; the constructor stores them as given, null
 * included, and the getters return them unchanged.
 */
package model;

/**
 * A word with its meaning, as a row of one of the word lists.
 */
public final class WordItem {
    private final String word;
    private final String meaning;

    public WordItem(String word, String meaning) {
        this.word = word;
        this.meaning = meaning;
    }

    public final String getWord() {
        return word;
    }

    public final String getMeaning() {
        return meaning;
    }
}
