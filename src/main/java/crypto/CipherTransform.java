/*
 * Declares one operation that maps an input byte array to an output array under an int mode,
 * passing every checked key, parameter, algorithm, padding and block-size exception to the caller.
 */
package crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Transforms a byte array with a cipher.
 */
public interface CipherTransform {

    byte[] transform(int mode, byte[] input)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
                    BadPaddingException, IllegalBlockSizeException,
                    NoSuchPaddingException;
}
