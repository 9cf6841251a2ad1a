package com.elrenor.winback.utils.io;

import com.elrenor.winback.utils.lang.CollectionUtils;

import java.util.Collection;
import java.util.Map;

/**
 * The {@link Request} class holds the url, headers and body of a request
 */
public class Request {
    /**
     * The url of the request
     */
    public final String url;

    /**
     * Map containing headers for the request
     */
    public final Map<String, String> headerFields;

    /**
     * Request body
     */
    public final Object body;

    /**
     * Constructs a new instance of the {@link Request} class.
     *
     * @param requestUrl The url of the request
     * @param headerFields Map containing headers for the request
     * @param requestBody The request body
     */
    public Request(String requestUrl, Map<String, String> headerFields, Object requestBody) {
        this.url = requestUrl;
        this.headerFields = headerFields;
        this.body = requestBody;
    }

    /**
     * Returns if this {@link Request} holds a {@link Map} or {@link Collection} body
     * that contains elements.
     *
     * @return true if body is a map or collection containing elements, false otherwise
     */
    public boolean hasBody(){
        if (body == null) return false;
        // Maps are checked first because a Map is not a Collection. Any other body that is not a
        // Collection has no elements.
        if (body instanceof  Map) return CollectionUtils.isNotEmpty((Map) body);
        return body instanceof Collection && CollectionUtils.isNotEmpty((Collection) body);
    }

    /**
     * Compares url, headers and body with null-safe equals, so requests built from separate but
     * equal maps are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Request request = (Request) o;

        if (body != null ? !body.equals(request.body) : request.body != null) return false;
        if (headerFields != null ? !headerFields.equals(request.headerFields) : request.headerFields != null)
            return false;
        if (url != null ? !url.equals(request.url) : request.url != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal requests hash alike. With null headers
        // and body the result is url.hashCode() * 961.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (headerFields != null ? headerFields.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Request{" +
                "url='" + url + '\'' +
                ", headerFields=" + headerFields +
                ", body=" + body +
                '}';
    }
}
