// Stand-in for Retrofit's Converter under its obfuscated name; its Factory is the real Converter.Factory.
package h;

import retrofit2.Converter;

public interface e_2 {
    // Converter.Factory
    abstract class a_2 extends Converter.Factory {
    }
}
