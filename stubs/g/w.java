// Stand-in for Retrofit (g.w): a base URL and a body converter; a(Class) makes the service
// interface as a java.lang.reflect.Proxy whose every method takes the URL as its first argument.
package g;

import java.lang.reflect.Proxy;

public class w {
    private final String baseUrl;
    private final Converter<?> converter;

    w(String baseUrl, Converter<?> converter) {
        this.baseUrl = baseUrl;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> new Call<>(baseUrl, (String) args[0], converter));
    }

    public static class Builder {
        private String baseUrl;
        private Converter<?> converter;

        public Builder a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder a(Converter<?> converter) {
            this.converter = converter;
            return this;
        }

        public w a() {
            return new w(baseUrl, converter);
        }
    }
}
