package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.common.util.DesCipher;

public class EncryptedValueHolder extends BaseDataHolder {

    private String value;

    @Override
    public void setValue(Object o) {
        this.value = (String) o;

        //try to decrypt the value
        try {
            this.value = DesCipher.decrypt(this.value, "YOUR_DES_KEY");
        } catch (Exception e){
            //keep the raw value if decryption fails
        }
    }

    public String getDecryptedValue() {
        return this.value;
    }

}
