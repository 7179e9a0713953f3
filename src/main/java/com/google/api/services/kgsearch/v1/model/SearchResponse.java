package com.google.api.services.kgsearch.v1.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for SearchResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the Knowledge Graph Search API.
 * </p>
 */
public final class SearchResponse extends GenericJson {

  /**
   * JSON-LD context of the response.
   *
   * The value may be {@code null}.
   */
  @Key("@context")
  private Object context;

  /**
   * Schema.org ItemList, which contains the results.
   *
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<Object> itemListElement;

  /**
   * Schema.org Type of result.
   *
   * The value may be {@code null}.
   */
  @Key("@type")
  private Object type;

  /**
   * JSON-LD context of the response.
   *
   * @return value or {@code null} for none
   */
  public Object getContext() {
    // Maps to the JSON key "@context"; a Java field name cannot start with @.
    return context;
  }

  /**
   * JSON-LD context of the response.
   *
   * @param context context or {@code null} for none
   */
  public SearchResponse setContext(Object context) {
    this.context = context;
    return this;
  }

  /**
   * Schema.org Type of result.
   *
   * @return value or {@code null} for none
   */
  public Object getType() {
    return type;
  }

  /**
   * Schema.org Type of result.
   *
   * @param type type or {@code null} for none
   */
  public SearchResponse setType(Object type) {
    this.type = type;
    return this;
  }

  /**
   * Schema.org ItemList, which contains the results.
   *
   * @return value or {@code null} for none
   */
  public java.util.List<Object> getItemListElement() {
    return itemListElement;
  }

  /**
   * Schema.org ItemList, which contains the results.
   *
   * @param itemListElement itemListElement or {@code null} for none
   */
  public SearchResponse setItemListElement(java.util.List<Object> itemListElement) {
    // Keeps the caller's list itself, so later changes to that list show in this response.
    this.itemListElement = itemListElement;
    return this;
  }

  @Override
  public SearchResponse set(String fieldName, Object value) {
    // Narrows the return type so chained set calls stay a SearchResponse; the cast holds because
    // the inherited set returns this.
    return (SearchResponse) super.set(fieldName, value);
  }

  @Override
  public SearchResponse clone() {
    // Narrows the inherited clone to this type so callers need no cast.
    return (SearchResponse) super.clone();
  }

}
