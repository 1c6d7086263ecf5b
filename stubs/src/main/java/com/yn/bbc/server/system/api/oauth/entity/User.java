/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.system.api.oauth.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class User implements Serializable {
    private Long id;
    private String name;
    private String appid;
    private String secret;
    private String codeUrl;
}
