package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.ServerConfigBean;

/**
 * Wraps a server config bean behind the generic value accessors.
 */
public class ServerConfigHolder extends BaseDataHolder{

    private ServerConfigBean serverConfig;

    @Override
    public Object getValue(){
        // Delegates to the typed getter, so both getters return the same reference.
        return getServerConfig();
    }

    @Override
    public void setValue(Object value){
        // A non-ServerConfigBean argument throws ClassCastException.
        this.serverConfig = (ServerConfigBean)value;
    }

    public ServerConfigBean getServerConfig() {
        return serverConfig;
    }

}
