// Stand-in for Retrofit's Converter: turns a response body into T.
package retrofit2;

import java.io.InputStream;

public interface Converter<T> {
    T convert(InputStream body) throws Exception;
}
