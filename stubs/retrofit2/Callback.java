// Stand-in for Retrofit's Callback: both methods run on the main looper.
package retrofit2;

public interface Callback<T> {
    /**
     * This gets the converted body itself, where Retrofit passes a Response wrapper.
     */
    void onResponse(Call<T> call, T body);

    void onFailure(Call<T> call, Throwable t);
}
