/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.product.api.dto.args;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ProductPageRequestDTO extends QueryDTO {
}
