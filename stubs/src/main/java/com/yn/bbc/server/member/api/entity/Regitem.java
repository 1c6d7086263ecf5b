/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.member.api.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Regitem implements Serializable {
    private Long id;
    private String name;
    private String type;
    private Boolean required;
    private Integer sort;
}
