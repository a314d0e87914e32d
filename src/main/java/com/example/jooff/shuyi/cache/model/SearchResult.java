/*
 * Mutable holder for one query outcome, filled by a resolver and handed to Callback.onResult.
 * Every field starts null and stays null unless a resolver sets it; SqliteCacheStore, for example,
 * sets only original and result.
 */
package com.example.jooff.shuyi.cache.model;

import java.util.List;

/**
 * 统一查询结果的数据类型
 */

public class SearchResult {
    /**
     * Related-word lists; null unless a resolver sets them, so readers must check for null.
     */
    private List<String> synonyms;
    //同义词
    private List<String> antonyms;
    //反义词

    private String original;
    /**
     * Main answer text; SqliteCacheStore turns a null result into an empty string before calling
     * back, but it applies no such default to the other fields.
     */
    private String result;
    private String pronunciation;
    private String explanation;
    private String example;
    private String translation;
    private String note;
    private String source;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setSynonyms(List<String> synonyms) {
        this.synonyms = synonyms;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setAntonyms(List<String> antonyms) {
        this.antonyms = antonyms;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public List<String> getAntonyms() {
        return antonyms;
    }
}
