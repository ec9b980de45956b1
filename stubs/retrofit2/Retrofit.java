// Stand-in for Retrofit: a base URL and a body converter; create(Class) makes the service
// interface as a java.lang.reflect.Proxy whose every method takes the URL as its first argument.
package retrofit2;

import java.lang.reflect.Proxy;

public class Retrofit {
    private final String baseUrl;
    private final Converter<?> converter;

    Retrofit(String baseUrl, Converter<?> converter) {
        this.baseUrl = baseUrl;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // Annotations are ignored: every method called with arguments gives a Call for its first
        // argument, whereas Retrofit builds the request from the method's annotations.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> new Call<>(baseUrl, (String) args[0], converter));
    }

    public static class Builder {
        private String baseUrl;
        private Converter<?> converter;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addConverterFactory(Converter<?> converter) {
            this.converter = converter;
            return this;
        }

        public Retrofit build() {
            return new Retrofit(baseUrl, converter);
        }
    }
}
