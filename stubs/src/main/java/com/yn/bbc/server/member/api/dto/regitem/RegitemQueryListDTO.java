/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.member.api.dto.regitem;

import java.io.Serializable;

import lombok.Data;

@Data
public class RegitemQueryListDTO implements Serializable {
}
