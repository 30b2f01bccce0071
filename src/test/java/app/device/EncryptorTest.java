package app.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncryptorTest {

    @Test
    public void aPinBecomesTheLowercaseHexSha256TheServerStores() {
        assertEquals("03ac674216f3e15c761ee1a5e255f067953623c8b388b4459e13f978d7c846f4", Encryptor.encrypt("1234"));
    }
}
