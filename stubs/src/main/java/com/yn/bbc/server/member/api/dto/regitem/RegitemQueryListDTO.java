/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.member.api.dto.regitem;

import lombok.Data;

@Data
public class RegitemQueryListDTO {
}
